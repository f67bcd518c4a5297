// Stand-in for the measurement SDK's storage consent: values by type and their source (lower wins).
package g1;

import android.os.Bundle;
import java.util.EnumMap;

public class c2_2 {
    public final EnumMap<b2_2, a2_2> a;
    public final int b;

    public c2_2(EnumMap<b2_2, a2_2> a, int b) {
        this.a = a;
        this.b = b;
    }

    public c2_2(Boolean adStorage, Boolean analyticsStorage, int b) {
        this(new EnumMap<>(b2_2.class), b);
        a.put(b2_2.AD_STORAGE, a2_2.a(adStorage));
        a.put(b2_2.ANALYTICS_STORAGE, a2_2.a(analyticsStorage));
    }

    public static c2_2 e(int source, Bundle bundle) {
        return new c2_2(a2_2.b(bundle.getString("ad_storage")), a2_2.b(bundle.getString("analytics_storage")), source);
    }

    public static boolean i(int source, int storedSource) {
        return source <= storedSource;
    }

    public boolean j(b2_2 type) {
        return a.get(type) != a2_2.DENIED;
    }

    public boolean s() {
        return j(b2_2.ANALYTICS_STORAGE);
    }

    public boolean t() {
        for (a2_2 value : a.values()) {
            if (value != a2_2.UNINITIALIZED) return true;
        }
        return false;
    }
}
