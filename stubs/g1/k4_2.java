// Stand-in for the measurement SDK's upload network checker (an upload part with no calls of its own).
package g1;

public class k4_2 extends UploadPart {
    public k4_2(a4_2 a) {
        super(a);
    }
}
