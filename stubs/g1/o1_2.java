// Stand-in for the measurement SDK's service root: holds its context, components and start-up state.
package g1;

import android.content.Context;
import java.util.concurrent.atomic.AtomicInteger;

public class o1_2 {
    public final Context b;
    public String c;
    public final Config i = new Config();
    public final Prefs j;
    public final Logger k = new Logger();
    public final Scheduler l = new Scheduler();
    public final z1_2 m;
    public final h4_2 n;
    public final f2_2 r;
    public l0_2 v;
    public y2 w;
    public s_2 x;
    public j0_2 y;
    public boolean e, f, z;
    public int G;
    public final AtomicInteger I = new AtomicInteger();
    public long J = System.currentTimeMillis();

    public o1_2(Context b) {
        this.b = b;
        j = new Prefs(this);
        m = new z1_2(this);
        n = new h4_2(this);
        r = new f2_2(this);
        v = new l0_2(this);
        w = new y2(this);
        x = new s_2(this);
        y = new j0_2(this, 0);
    }

    public static void b(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void c(Object component) {
        b(component);
    }

    public static void d(Object component) {
        b(component);
    }

    public boolean e() {
        return e;
    }

    public boolean f() {
        return f;
    }

    public j0_2 j() {
        return y;
    }

    public y2 l() {
        return w;
    }

    public void m() {
    }
}
