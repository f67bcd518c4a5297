// Stand-in for the measurement SDK's app info: IDs taken from the config's meta-data when set up.
package g1;

public class j0_2 extends Component {
    public final long a;
    public String o, p, s;

    public j0_2(o1_2 b, long a) {
        super(b);
        this.a = a;
    }

    @Override
    public void B() {
        o = b.i.e.getString("google_app_id");
        p = b.i.e.getString("admob_app_id");
    }

    public String D() {
        return b.b.getPackageName();
    }

    public String E() {
        return o;
    }

    public void F() {
        calls.add("F");
    }

    public void G() {
    }
}
