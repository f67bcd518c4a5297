// Stand-in for the measurement SDK's service that holds its uploader.
package g1;

public class s1_2 {
    public final a4_2 b;

    public s1_2(a4_2 b) {
        this.b = b;
    }
}
