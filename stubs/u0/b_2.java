// Stand-in for the SDK's package-manager wrapper: asks the real package manager.
package u0;

import android.content.Context;

public class b_2 {
    public final Context a;

    public b_2(Context a) {
        this.a = a;
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }

    public boolean d() {
        return a.getPackageManager().isInstantApp();
    }
}
