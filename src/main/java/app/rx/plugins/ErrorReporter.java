package app.rx.plugins;

/**
 * Last stop for errors that no observer can take: they go to the current thread's uncaught
 * exception handler.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        // Null only for a terminated thread; otherwise the thread's own handler or its ThreadGroup
        // gets the error.
        if (handler != null) {
            handler.uncaughtException(thread, error);
        } else {
            error.printStackTrace();
        }
    }
}
