// Stand-in for the measurement SDK's DMA consent: source a, values, and b = "source:values" as stored.
package g1;

import android.os.Bundle;
import java.util.EnumMap;

public class p_2 {
    public final int a;
    public final String b;
    public final EnumMap<b2_2, a2_2> m;

    public p_2(EnumMap<b2_2, a2_2> m, int a, Boolean unused, String unused2) {
        this.a = a;
        this.m = m;
        b = a + ":" + m;
    }

    public p_2(int a, Boolean adUserData, Boolean unused, String unused2) {
        this(values(adUserData), a, null, null);
    }

    static EnumMap<b2_2, a2_2> values(Boolean adUserData) {
        EnumMap<b2_2, a2_2> m = new EnumMap<>(b2_2.class);
        if (adUserData != null) m.put(b2_2.AD_USER_DATA, a2_2.a(adUserData));
        return m;
    }

    p_2(String stored) {
        a = Integer.parseInt(stored.substring(0, stored.indexOf(':')));
        b = stored;
        m = new EnumMap<>(b2_2.class);
    }

    public static p_2 a(int source, Bundle bundle) {
        return new p_2(source, a2_2.b(bundle.getString("ad_user_data")), null, null);
    }

    public static Boolean c(Bundle bundle) {
        return a2_2.b(bundle.getString("ad_personalization"));
    }

    public boolean e() {
        return !m.isEmpty();
    }
}
