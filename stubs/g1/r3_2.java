// Stand-in for the measurement SDK's trigger URI: uri b, timestamp c, source d.
package g1;

public class r3_2 {
    public final String b;
    public final long c;
    public final int d;

    public r3_2(String b, long c, int d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
