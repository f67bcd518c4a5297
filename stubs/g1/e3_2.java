// Stand-in for the measurement SDK's service connection that holds its client.
package g1;

public class e3_2 {
    public final y2 d;

    public e3_2(y2 d) {
        this.d = d;
    }
}
