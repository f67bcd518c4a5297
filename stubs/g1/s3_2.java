// Stand-in for the measurement SDK's upload batcher (an upload part with no calls of its own).
package g1;

public class s3_2 extends UploadPart {
    public s3_2(a4_2 a) {
        super(a);
    }
}
