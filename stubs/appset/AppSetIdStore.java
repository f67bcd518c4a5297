// Stand-in for the app set ID SDK's local store of the ID.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSetIdStore {
    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    public static SharedPreferences a(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    public static void b(Context context) throws y0.e {
        if (!a(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new y0.e("Failed to store the app set ID last used time.");
        }
    }
}
