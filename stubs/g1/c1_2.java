// Stand-in for the measurement SDK's upload scheduler (an upload part with no calls of its own).
package g1;

public class c1_2 extends UploadPart {
    public c1_2(a4_2 a) {
        super(a);
    }
}
