// Stand-in for one level of the measurement SDK's logger; keeps every message.
package g1;

import java.util.ArrayList;
import java.util.List;

public class LogSink {
    public final List<String> messages = new ArrayList<>();

    public void d(String message) {
        messages.add(message);
    }

    public void a(Object value, String message) {
        messages.add(message + ": " + value);
    }

    public void b(Object value, String message, Object value2) {
        messages.add(message + ": " + value + ", " + value2);
    }
}
