// Stand-in for the measurement SDK's binder wrapper and trigger callback: keeps binder, owner d, trigger c_3; records calls.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import java.util.ArrayList;
import java.util.List;

public class c5_2 {
    public final IBinder a;
    public Object d, c_3;
    public final List<Object> calls = new ArrayList<>();

    public c5_2(IBinder a) {
        this.a = a;
    }

    public void g(Throwable failure) {
        calls.add(failure);
    }

    public void n() {
        calls.add("n");
    }
}
