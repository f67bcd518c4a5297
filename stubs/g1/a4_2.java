// Stand-in for the measurement SDK's uploader: holds its parts, app metadata and queued tasks; records calls.
package g1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a4_2 {
    public final o1_2 a;
    public e1_2 b = new e1_2();
    public j_2 d;
    public u0_2 f;
    public s3_2 g;
    public k4_2 h;
    public t2_2 j;
    public i3_2 k;
    public c1_2 m;
    public boolean o;
    public List<Runnable> r;
    public int t, u;
    public final Map<String, Object> apps = new HashMap<>();
    public final List<Object> calls = new ArrayList<>();

    public a4_2(o1_2 a) {
        this.a = a;
    }

    public static void n(Object part) {
        o1_2.b(part);
    }

    public Scheduler zzl() {
        return a.l;
    }

    public Logger zzj() {
        return a.k;
    }

    public Config K() {
        return a.i;
    }

    public Object F(String appId) {
        return apps.get(appId);
    }

    public void k(e event, Object metadata) {
        calls.add("k " + event.b);
    }

    public void B(e event, Object metadata) {
        calls.add("B " + event.b);
    }

    public void W() {
        calls.add("W");
    }

    public void Y() {
        calls.add("Y");
    }

    public void y() {
        calls.add("y");
    }
}
