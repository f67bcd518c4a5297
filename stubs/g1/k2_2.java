// Stand-in for the measurement SDK's TCF preference task: holds what it was made with.
package g1;

public class k2_2 {
    public final f2_2 a;
    public final o1_2 b;
    public final int c;

    public k2_2(f2_2 a, o1_2 b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
