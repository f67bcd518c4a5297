// Stand-in for a task library's job that cancels what it holds.
package cancel;

import android.os.CancellationSignal;

public class CancelTask {
    public final CancellationSignal cancellable;

    public CancelTask(CancellationSignal cancellable) {
        this.cancellable = cancellable;
    }
}
