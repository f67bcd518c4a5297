// Stand-in for the measurement SDK's upload session store (an upload part with no calls of its own).
package g1;

public class u0_2 extends UploadPart {
    public u0_2(a4_2 a) {
        super(a);
    }
}
