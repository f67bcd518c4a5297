// Stand-in for the measurement SDK's consent-flag loader; a() only touches it.
package com.google.android.gms.internal.measurement;

public class a8 {
    public static void a() {
    }
}
