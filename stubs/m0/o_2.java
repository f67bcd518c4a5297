// Stand-in for an IPC request: its id and the task its answer or failure completes.
package m0;

import com.google.android.gms.tasks.TaskCompletionSource;

public class o_2 {
    public final int a;
    public final TaskCompletionSource<Object> b = new TaskCompletionSource<>();

    public o_2(int a) {
        this.a = a;
    }

    public void a(p_2 failure) {
        b.setException(failure);
    }
}
