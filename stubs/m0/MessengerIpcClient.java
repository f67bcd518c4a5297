// Stand-in for the services library's messenger IPC client: holds its executor.
package m0;

import java.util.concurrent.ScheduledExecutorService;

public class MessengerIpcClient {
    public final ScheduledExecutorService d;

    public MessengerIpcClient(ScheduledExecutorService d) {
        this.d = d;
    }
}
