// Stand-in for the measurement SDK's component base: owner, set-up flag, accessors; records calls.
package g1;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class Component {
    public o1_2 b;
    public boolean d;
    public final List<Object> calls = new ArrayList<>();

    public Component(o1_2 b) {
        this.b = b;
    }

    public void t() {
    }

    public void A() {
    }

    public void B() {
    }

    public Context zza() {
        return b.b;
    }

    public Logger zzj() {
        return b.k;
    }

    public Scheduler zzl() {
        return b.l;
    }

    public Prefs r() {
        return b.j;
    }

    public Config p() {
        return b.i;
    }
}
