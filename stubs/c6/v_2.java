// Stand-in for a holder of a handler.
package c6;

public class v_2 {
    public Object b;
}
