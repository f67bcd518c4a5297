// Stand-in for a node whose result goes to its owner.
package f6;

public class g_2 {
    public v5.c c_3;
}
