// Stand-in for the coroutine library's empty context holder.
package q6;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class j_2 {
    public static final CoroutineContext b = EmptyCoroutineContext.INSTANCE;
}
