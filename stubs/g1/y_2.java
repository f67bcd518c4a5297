// Stand-in for the measurement SDK's feature flags: each holds its value, settable by tests.
package g1;

public class y_2 {
    public static final y_2 H0 = new y_2(false), M0 = new y_2(false), X0 = new y_2(false),
            a1 = new y_2(false), i0 = new y_2(0L);
    public Object v;

    public y_2(Object v) {
        this.v = v;
    }

    public Object a(Object unused) {
        return v;
    }
}
