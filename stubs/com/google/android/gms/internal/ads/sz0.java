// Stand-in for the ads SDK's toString helper: "ClassName{value, value}".
package com.google.android.gms.internal.ads;

import com.fasterxml.jackson.core.util.i_2;

public class sz0 {
    public final String a;
    public final i_2 g = new i_2(null);
    public Object h = g;

    public sz0(String className, int unused) {
        a = className;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(a).append('{');
        String separator = "";
        for (i_2 holder = g.f; holder != null; holder = holder.f) {
            text.append(separator).append(holder.c_3);
            separator = ", ";
        }
        return text.append('}').toString();
    }
}
