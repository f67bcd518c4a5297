// Stand-in for the IPC client's request failure.
package m0;

public class p_2 extends Exception {
    public p_2(String message, Throwable cause) {
        super(message, cause);
    }
}
