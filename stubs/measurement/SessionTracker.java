// Stand-in for the measurement SDK's session tracker: holds its timer, records updates and cancels in order.
package measurement;

import java.util.ArrayList;
import java.util.List;

public class SessionTracker {
    public final List<String> calls = new ArrayList<>();
    public Object timer = new ScheduledTask(calls);

    public void update(long time, boolean z, boolean z2) {
        calls.add("update " + time);
    }
}
