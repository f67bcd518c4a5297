// Stand-in for a collector that keeps every item given to g().
package g7;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public final List<Object> a = new ArrayList<>();

    public void g(Object item) {
        a.add(item);
    }
}
