package app.rx.internal;

import app.rx.functions.Action;
import app.rx.functions.Consumer;
import app.rx.plugins.ErrorReporter;

/**
 * Shared callbacks: the no-op Runnable, Action and Consumer, and the Consumer that reports an error
 * nobody handles.
 */
public final class Functions {
    public static final Runnable EMPTY_RUNNABLE = () -> {
    };
    public static final Action EMPTY_ACTION = () -> {
    };
    public static final Consumer EMPTY_CONSUMER = t -> {
    };
    /**
     * Casts t to Throwable, so any other value throws ClassCastException instead of being
     * reported.
     */
    public static final Consumer ON_ERROR_MISSING = t -> ErrorReporter.report((Throwable) t);

    private Functions() {
    }
}
