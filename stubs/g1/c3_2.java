// Stand-in for the measurement SDK's service task sending app metadata; running records it on the client.
package g1;

import android.os.Bundle;

public class c3_2 implements Runnable {
    public final y2 a;
    public final Object b;
    public final Bundle c;
    public final int d;

    public c3_2(y2 a, Object b, Bundle c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        a.calls.add(this);
    }
}
