// Stand-in for the app set ID SDK's storage failure.
package y0;

public class e extends Exception {
    public e(String message) {
        super(message);
    }
}
