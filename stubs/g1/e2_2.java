// Stand-in for the measurement SDK's start-up settings: a version number and the start parameters.
package g1;

import com.google.android.gms.internal.measurement.h1_2;

public class e2_2 {
    public long f;
    public h1_2 g;
}
