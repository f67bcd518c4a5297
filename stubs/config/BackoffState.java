// Stand-in for the remote config client's backoff record.
package config;

import java.util.Date;

public class BackoffState {
    public final Date backoffEnd;

    public BackoffState(Date backoffEnd) {
        this.backoffEnd = backoffEnd;
    }
}
