// Stand-in for a toString helper's value holder: a value and the next holder.
package com.fasterxml.jackson.core.util;

import androidx.constraintlayout.core.parser.a_2;

public class i_2 {
    public i_2 f;
    public Object c_3;

    public i_2(a_2 unused) {
    }
}
