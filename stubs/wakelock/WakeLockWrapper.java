// Stand-in for the services library's reference-counted wake lock.
package wakelock;

import android.os.PowerManager;
import java.util.HashMap;
import java.util.Map;

public class WakeLockWrapper {
    public final Object lock = new Object();
    public final PowerManager.WakeLock wakeLock;
    public final String tag;
    public final Map<String, Integer> holders = new HashMap<>();
    public int refCount;

    public WakeLockWrapper(PowerManager.WakeLock wakeLock, String tag) {
        this.wakeLock = wakeLock;
        this.tag = tag;
    }

    public boolean isHeld() {
        return wakeLock.isHeld();
    }

    public void clearHolders() {
        holders.clear();
    }

    public void release() {
        if (--refCount == 0) {
            wakeLock.release();
        }
    }
}
