// Stand-in for the measurement SDK's facade: holds its config and remote service, keeps the task kinds run.
package measurement;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class MeasurementFacade {
    public MeasurementConfig config = new MeasurementConfig();
    public RemoteService remoteService = new RemoteService();
    public final BlockingQueue<Integer> tasks = new LinkedBlockingQueue<>();

    public void checkThread() {
    }

    public void checkInitialized() {
    }

    public MeasurementConfig getConfig() {
        return config;
    }

    public RemoteService getRemoteService() {
        return remoteService;
    }
}
