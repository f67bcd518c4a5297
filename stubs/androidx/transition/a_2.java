// Stand-in for the config fetcher's continuation that opens the fetch once the ID and token are ready.
package androidx.transition;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Arrays;
import java.util.List;

public class a_2 implements Continuation<List<Task<?>>, Task<Object>> {
    public final Object owner;
    public final Task<?> idTask;
    public final Task<?> tokenTask;
    public final int kind;

    public a_2(Object owner, Task<?> idTask, Task<?> tokenTask, int kind) {
        this.owner = owner;
        this.idTask = idTask;
        this.tokenTask = tokenTask;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<List<Task<?>>> all) {
        return Tasks.forResult(Arrays.asList(idTask.getResult(), tokenTask.getResult()));
    }
}
