// Stand-in for the installations SDK that hands out the ID and token tasks.
package ids;

import com.google.android.gms.tasks.Task;

public class IdProvider {
    public final Task<?> idTask;
    public final Task<?> tokenTask;

    public IdProvider(Task<?> idTask, Task<?> tokenTask) {
        this.idTask = idTask;
        this.tokenTask = tokenTask;
    }

    public Task<?> getIdTask() {
        return idTask;
    }

    public Task<?> getTokenTask() {
        return tokenTask;
    }
}
