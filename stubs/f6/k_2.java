// Stand-in for a node processor that hands back the result it holds.
package f6;

public class k_2 {
    public Object a;

    public Object b(g_2 node) {
        return a;
    }
}
