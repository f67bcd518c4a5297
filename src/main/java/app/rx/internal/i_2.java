package app.rx.internal;

import app.rx.functions.Action;
import app.rx.functions.Consumer;
import app.rx.plugins.ErrorReporter;

/**
 * Shared callbacks: the no-op Runnable l, Action m and Consumer n, and the Consumer o that reports
 * an error nobody handles.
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
}
