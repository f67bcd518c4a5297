// Stand-in for the measurement SDK's frontend state flags.
package g1;

public class State {
    public final o1_2 a;
    public boolean c, d;

    public State(o1_2 a) {
        this.a = a;
    }

    public boolean c() {
        return c;
    }

    public boolean d() {
        return d;
    }
}
