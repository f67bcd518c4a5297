// Stand-in for a measurement SDK component set up at start-up; records its set-up.
package g1;

public class s_2 extends Component {
    public s_2(o1_2 b) {
        super(b);
    }

    public void v() {
        calls.add("v");
    }
}
