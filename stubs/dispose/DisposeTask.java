// Stand-in for a scheduler's job that disposes what it holds.
package dispose;

import app.rx.disposable.Disposable;

public class DisposeTask {
    public final Disposable disposable;

    public DisposeTask(Disposable disposable) {
        this.disposable = disposable;
    }
}
