// Stand-in for the measurement SDK's app metadata sent with a remote task.
package measurement;

public class AppInfo {
    public final boolean full;

    public AppInfo(boolean full) {
        this.full = full;
    }
}
