// Stand-in for the measurement SDK's logger: one recording sink per level.
package measurement;

public class Logger {
    public final LogSink verbose = new LogSink(), info = new LogSink(), warning = new LogSink();
}
