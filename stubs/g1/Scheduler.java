// Stand-in for the measurement SDK's worker scheduler; keeps the runnables handed to it.
package g1;

import java.util.ArrayList;
import java.util.List;

public class Scheduler {
    public final List<Runnable> queued = new ArrayList<>();

    public void t() {
    }

    public void C(Runnable task) {
        queued.add(task);
    }
}
