// Stand-in for the measurement SDK's session component that holds its task h.
package g1;

public class z1_2 extends Component {
    public final n_2 h = new n_2();

    public z1_2(o1_2 b) {
        super(b);
    }

    public void zzd() {
    }
}
