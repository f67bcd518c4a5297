// Stand-in for one boolean entry of the measurement SDK's preferences, kept in the real SharedPreferences.
package measurement;

import android.content.SharedPreferences;

public class BooleanPreference {
    public final SharedPreferences preferences;
    public final String key;

    public BooleanPreference(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public void set(boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
