// Stand-in for the measurement SDK's app-backgrounded event: owner, event time and timestamp.
package measurement;

import com.google.android.gms.internal.measurement.c5_2;

public class BackgroundEvent {
    public c5_2 owner;
    public long eventTime;
    public Long timestampMillis;
}
