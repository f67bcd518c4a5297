// Stand-in for the measurement SDK's local store; records its reset.
package g1;

public class l0_2 extends Component {
    public l0_2(o1_2 b) {
        super(b);
    }

    public void F() {
        calls.add("F");
    }
}
