// Stand-in for the measurement SDK's config: manifest meta-data held in a Bundle, flags read from y_2.
package g1;

import android.os.Bundle;

public class Config {
    public final Bundle e = new Bundle();
    public String f;
    public e1_2 g;
    public boolean y, L;

    public boolean H(String appId, y_2 flag) {
        return (Boolean) flag.a(null);
    }

    public Boolean F(String key) {
        return e.containsKey(key) ? e.getBoolean(key) : null;
    }

    public a2_2 D(String key, boolean policyAllowed) {
        return a2_2.a(F(key));
    }

    public boolean y() {
        return y;
    }

    public boolean L() {
        return L;
    }
}
