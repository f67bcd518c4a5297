/*
 * Carries a checked IOException as the cause of an unchecked exception.
 */
package app.net;

import java.io.IOException;

public final class IoWrapperException extends RuntimeException {
    public IoWrapperException(IOException cause) {
        super(cause);
    }
}
