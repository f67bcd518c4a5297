// Stand-in for the SDK's shared broadcast receiver: holds its owner and kind, keeps received intents.
package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

public class mc extends BroadcastReceiver {
    public final Object a;
    public final int b, c;
    public final List<Intent> received = new ArrayList<>();

    public mc(Object a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        received.add(intent);
    }
}
