// Stand-in for the measurement SDK's TCF preference listener; records changed keys on the frontend.
package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;
import g1.f2_2;

public class n5_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final f2_2 a;
    public final int b;

    public n5_2(f2_2 a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        a.calls.add(key);
    }
}
