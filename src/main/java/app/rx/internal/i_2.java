package app.rx.internal;

import app.rx.functions.Action;
import app.rx.functions.Consumer;
import app.rx.plugins.ErrorReporter;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Shared callbacks: the no-op Runnable l, Action m and Consumer n, the Consumer o that reports an
 * error nobody handles, and p, which hands a coroutine's failure to the coroutine exception handling.
 */
public final class i_2 {
    public static final Runnable l = () -> {
    };
    public static final Action m = () -> {
    };
    public static final Consumer n = t -> {
    };
    public static final Consumer o = t -> ErrorReporter.report((Throwable) t);

    private i_2() {
    }

    public static void p(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
