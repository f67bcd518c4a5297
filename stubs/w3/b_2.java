// Stand-in for the SDK's preconditions: null and state checks.
package w3;

public class b_2 {
    public static <T> T j(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static void l(boolean state, Object message) {
        if (!state) throw new IllegalStateException(String.valueOf(message));
    }
}
