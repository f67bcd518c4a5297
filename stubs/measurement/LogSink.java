// Stand-in for one level of the measurement SDK's logger; keeps every message.
package measurement;

import java.util.ArrayList;
import java.util.List;

public class LogSink {
    public final List<String> messages = new ArrayList<>();

    public void log(String message) {
        messages.add(message);
    }

    public void logValue(Object value, String message) {
        messages.add(message + ": " + value);
    }
}
