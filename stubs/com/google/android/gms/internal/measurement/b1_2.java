// Stand-in for the measurement SDK's result callback; keeps every result it gets.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class b1_2 {
    public final List<Object> results = new ArrayList<>();

    public void u(Object result) {
        results.add(result);
    }
}
