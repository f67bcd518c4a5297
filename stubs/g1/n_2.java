// Stand-in for the measurement SDK's session task: pending count c; records c() and z() calls.
package g1;

import java.util.ArrayList;
import java.util.List;

public class n_2 {
    public long c;
    public final List<String> calls = new ArrayList<>();

    public void c() {
        calls.add("c");
    }

    public void z() {
        calls.add("z");
    }
}
