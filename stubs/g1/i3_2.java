// Stand-in for the measurement SDK's upload preferences: the first-run time entry.
package g1;

public class i3_2 extends UploadPart {
    public final Pref k;

    public i3_2(a4_2 a) {
        super(a);
        k = new Pref(a.a.b, "first_upload_run");
    }
}
