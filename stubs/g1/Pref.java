// Stand-in for one entry of the measurement SDK's preferences, kept in the real SharedPreferences.
package g1;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

public class Pref {
    public final Context c;
    public final String key;
    public Bundle bundle = new Bundle();

    public Pref(Context c, String key) {
        this.c = c;
        this.key = key;
    }

    SharedPreferences p() {
        return c.getSharedPreferences(Prefs.NAME, Context.MODE_PRIVATE);
    }

    public long a() {
        return p().getLong(key, 0);
    }

    public void b(long value) {
        p().edit().putLong(key, value).apply();
    }

    public void a(boolean value) {
        p().edit().putBoolean(key, value).apply();
    }

    public String g() {
        return p().getString(key, null);
    }

    public void h(String value) {
        p().edit().putString(key, value).apply();
    }

    public Bundle m() {
        return bundle;
    }
}
