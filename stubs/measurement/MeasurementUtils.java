// Stand-in for the measurement SDK's utilities: holds the installed services version.
package measurement;

public class MeasurementUtils {
    public int gmsVersion;

    public int getGmsVersion() {
        return gmsVersion;
    }
}
