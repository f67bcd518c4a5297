// Stand-in for the measurement SDK's upload rate limiter (an upload part with no calls of its own).
package g1;

public class t2_2 extends UploadPart {
    public t2_2(a4_2 a) {
        super(a);
    }
}
