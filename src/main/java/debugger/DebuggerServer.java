package debugger;

import app.debug.DebugPortAction;
import app.util.TaskRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.security.SecureRandom;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves one object to debugger clients that prove they know the password: TaskRunner case 11
 * accepts connections and TaggedRunnable kind 21 runs each handshake.
 */
public class DebuggerServer {
    public static final Random random = new SecureRandom();
    public static final Logger logger = LoggerFactory.getLogger(DebuggerServer.class);

    public final int port;
    // Set by the accept loop's thread, closed by stop() on another.
    public volatile ServerSocket serverSocket;
    public final byte[] password;
    public final Object served;

    public DebuggerServer(byte[] password, Object served) {
        // The cast throws if run() returns anything but an Integer, and a null fails on unboxing.
        this.port = (Integer) new DebugPortAction().run();
        this.password = password;
        this.served = served;
    }

    public void start() {
        // The accept loop sets serverSocket on this thread. Call stop() only after that has
        // happened.
        new Thread(new TaskRunner(this, 11), "Debugger server").start();
    }

    public void stop() throws IOException {
        serverSocket.close();
    }
}
