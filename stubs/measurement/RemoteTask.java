// Stand-in for the measurement SDK's remote upload task: holds service, app info and kind.
package measurement;

public class RemoteTask implements Runnable {
    public final RemoteService service;
    public final AppInfo appInfo;
    public final int kind;

    public RemoteTask(RemoteService service, AppInfo appInfo, int kind) {
        this.service = service;
        this.appInfo = appInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
