// Stand-in for the measurement SDK's trigger-flag loader; a() only touches it.
package com.google.android.gms.internal.measurement;

public class oa {
    public static void a() {
    }
}
