// Stand-in for the measurement SDK's helper that TaskRunner case 10 hands its payload to.
package com.google.android.gms.internal.measurement;

public class c7_2 {
    public static Object last;

    public static void q(Object value) {
        last = value;
    }
}
