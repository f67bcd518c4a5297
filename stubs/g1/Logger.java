// Stand-in for the measurement SDK's logger: one recording sink per level.
package g1;

public class Logger {
    public final LogSink i = new LogSink(), l = new LogSink(), n = new LogSink(), o = new LogSink(),
            p = new LogSink(), q = new LogSink();
}
