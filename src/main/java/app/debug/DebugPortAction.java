/*
 * Reads the debug port from a system property inside a privileged action, falling back to 7011
 * when the property is absent or unparsable.
 */
package app.debug;

import java.security.PrivilegedAction;

public final class DebugPortAction implements PrivilegedAction {
    public final String propertyName;
    public final int defaultPort;

    public DebugPortAction() {
        this.propertyName = "freemarker.debug.port";
        this.defaultPort = 7011;
    }

    @Override
    public final Object run() {
        return Integer.getInteger(this.propertyName, this.defaultPort);
    }
}
