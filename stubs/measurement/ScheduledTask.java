// Stand-in for the measurement SDK's scheduled task; records its cancel in the given list.
package measurement;

import java.util.List;

public class ScheduledTask {
    public final List<String> calls;

    public ScheduledTask(List<String> calls) {
        this.calls = calls;
    }

    public void cancel() {
        calls.add("cancel");
    }
}
