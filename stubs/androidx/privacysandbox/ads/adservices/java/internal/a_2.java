// Stand-in for the config fetcher's continuation that keeps the fetch result.
package androidx.privacysandbox.ads.adservices.java.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import config.ConfigFetcher;
import java.util.List;

public class a_2 implements Continuation<List<Task<?>>, Object> {
    public final int kind;
    public final ConfigFetcher fetcher;
    public final Task<?> resultTask;

    public a_2(int kind, ConfigFetcher fetcher, Task<?> resultTask) {
        this.kind = kind;
        this.fetcher = fetcher;
        this.resultTask = resultTask;
    }

    @Override
    public Object then(Task<List<Task<?>>> all) {
        fetcher.result = resultTask.getResult();
        return null;
    }
}
