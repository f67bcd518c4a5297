// Stand-in for the measurement SDK's remote service client: holds availability, keeps posted tasks.
package measurement;

import java.util.ArrayList;
import java.util.List;

public class RemoteService {
    public boolean remoteAvailable;
    public MeasurementUtils utils = new MeasurementUtils();
    public final List<Runnable> posted = new ArrayList<>();

    public void checkThread() {
    }

    public void checkInitialized() {
    }

    public boolean isRemoteAvailable() {
        return remoteAvailable;
    }

    public MeasurementUtils getUtils() {
        return utils;
    }

    public AppInfo buildAppInfo(boolean full) {
        return new AppInfo(full);
    }

    public void post(Runnable task) {
        posted.add(task);
    }
}
