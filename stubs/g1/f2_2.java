// Stand-in for the measurement SDK's frontend: holds its state and trigger queue, records calls.
package g1;

import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.n5_2;
import java.util.ArrayList;
import java.util.List;

public class f2_2 extends Component {
    public c5_2 g;
    public boolean l;
    public int m;
    public final State t;
    public n5_2 w;
    public k2_2 x;
    public final List<r3_2> queue = new ArrayList<>();

    public f2_2(o1_2 b) {
        super(b);
        t = new State(b);
    }

    public void G(p_2 consent, boolean z) {
        calls.add(consent);
    }

    public void H(c2_2 consent) {
        calls.add(consent);
    }

    public void I(c2_2 consent, long time, boolean z) {
        calls.add(consent);
    }

    public void L(Boolean enabled, boolean z) {
        calls.add(enabled);
    }

    public void R(String origin, String name, String value, boolean z) {
        calls.add(name + "=" + value);
    }

    public List<r3_2> S() {
        return queue;
    }

    public void T() {
        calls.add("T");
    }

    public void W() {
        calls.add("W");
    }

    public void X() {
        calls.add("X");
    }

    public void a0(String appInstanceId) {
        calls.add(appInstanceId);
    }

    public j0_2 u() {
        return b.y;
    }

    public y2 y() {
        return b.w;
    }

    public Component z() {
        return b.x;
    }
}
