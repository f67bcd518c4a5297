// Stand-in for the measurement SDK's service task sending consent; running records it on the client.
package g1;

public class x2_2 implements Runnable {
    public final y2 a;
    public final int b;

    public x2_2(y2 a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        a.calls.add(this);
    }
}
