// Stand-in for the measurement SDK's start parameters: origin g and bundle i.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class h1_2 {
    public String g;
    public Bundle i;
}
