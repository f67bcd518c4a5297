/*
 * Starts a DebuggerServer on a free loopback port and drives its handshake by hand. The client
 * reads a 220 code and a byte array, sends the SHA digest of the password followed by those bytes,
 * and receives either the served object or null. The test checks that the right password yields
 * the object, a wrong one yields null, and after stop the port refuses connections.
 */
package debugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.MessageDigest;
import org.junit.Test;

public class DebuggerServerTest {
    static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    Object handshake(int port, byte[] password) throws Exception {
        try (Socket socket = new Socket(LOOPBACK, port)) {
            // Creating the output stream first writes this side's stream header before the
            // ObjectInputStream constructor blocks waiting for the server's header.
            ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
            ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
            assertEquals(220, in.readInt());
            MessageDigest digest = MessageDigest.getInstance("SHA");
            // The password goes into the digest before the server's bytes; the server's check
            // depends on that order.
            digest.update(password);
            digest.update((byte[]) in.readObject());
            out.writeObject(digest.digest());
            out.flush();
            Object served = in.readObject();
            // The server closes the connection once it has answered.
            socket.setSoTimeout(5000);
            // Reading -1 confirms the server closed its end; the timeout turns a hang into a
            // SocketTimeoutException.
            assertEquals(-1, in.read());
            return served;
        }
    }

    @Test
    public void servesOnlyTheRightDigestAndStops() throws Exception {
        int port;
        // Port 0 asks the OS for a free port, which is released at once so the server can bind it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("freemarker.debug.port", String.valueOf(port));
        DebuggerServer server = new DebuggerServer("secret".getBytes(), "served");
        server.start();
        // start runs the server on another thread; polling until serverSocket is assigned keeps
        // the first handshake from connecting too early.
        while (server.serverSocket == null) {
            Thread.sleep(10);
        }
        assertEquals("served", handshake(port, "secret".getBytes()));
        assertNull(handshake(port, "wrong".getBytes()));
        // Finds the accept thread by name; get() throws if no thread has that name.
        Thread acceptLoop = Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().equals("Debugger server")).findFirst().get();
        server.stop();
        // The listening socket is released only once the blocked accept returns.
        acceptLoop.join(5000);
        // After stop, a new connection to the port must fail with an IOException.
        assertThrows(IOException.class, () -> new Socket(LOOPBACK, port).close());
    }
}
