// Stand-in for the consent SDK's form loader holding the pending load callback.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public class ConsentFormLoader {
    public final AtomicReference<FormLoadCallback> pendingCallback = new AtomicReference<>();
}
