package app.rx.util;

/**
 * Rethrows the errors that no callback may swallow.
 */
public final class FatalErrors {
    private FatalErrors() {
    }

    public static void throwIfFatal(Throwable t) {
        // JVM errors, such as OutOfMemoryError, and linkage failures always propagate.
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
