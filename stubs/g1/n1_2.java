// Stand-in for the measurement SDK's trigger-check task; running records it on the frontend.
package g1;

public class n1_2 implements Runnable {
    public final f2_2 a;
    public final int b;

    public n1_2(f2_2 a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.calls.add(this);
    }
}
