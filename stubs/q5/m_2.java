// Stand-in for a handler that keeps the last value given.
package q5;

public class m_2 {
    public c6.u_2 last;

    public void e(c6.u_2 value) {
        last = value;
    }
}
