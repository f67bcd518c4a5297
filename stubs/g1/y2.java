// Stand-in for the measurement SDK's service client: holds the bound service, records calls and tasks.
package g1;

import java.util.concurrent.atomic.AtomicReference;

public class y2 extends Component {
    public Service g;
    public boolean M;

    public y2(o1_2 b) {
        super(b);
    }

    public void F(Runnable task) {
        calls.add(task);
    }

    public void G(AtomicReference<String> result) {
        calls.add("G");
    }

    public void H(boolean z) {
        calls.add("H " + z);
    }

    public void I() {
        calls.add("I");
    }

    public void J() {
        calls.add("J");
    }

    public boolean M() {
        return M;
    }

    public void P() {
        calls.add("P");
    }

    public Object Q(boolean z) {
        return b.y;
    }
}
