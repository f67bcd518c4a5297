// Stand-in for the measurement SDK's dynamite service: holds its service root b.
package com.google.android.gms.measurement.internal;

import g1.o1_2;

public class AppMeasurementDynamiteService {
    public o1_2 b;
}
