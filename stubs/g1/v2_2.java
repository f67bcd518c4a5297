// Stand-in for the measurement SDK's screen: name a, class b, id c.
package g1;

public class v2_2 {
    public final String a, b;
    public final long c;

    public v2_2(String a, String b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
