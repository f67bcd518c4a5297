// Stand-in for the SDK's future helper: waits for the future's value.
package o1;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class b_2 {
    public static <V> V A(Future<V> future) throws ExecutionException, InterruptedException {
        return future.get();
    }
}
