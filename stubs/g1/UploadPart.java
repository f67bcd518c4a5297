// Stand-in for the base of the measurement SDK's upload parts: owner uploader and set-up call.
package g1;

public class UploadPart {
    public final a4_2 a;

    public UploadPart(a4_2 a) {
        this.a = a;
    }

    public void y() {
    }

    public void t() {
    }

    public Logger zzj() {
        return a.zzj();
    }
}
