// Stand-in for a result owner; c(owner, result) stores the result in it.
package v5;

public class c {
    public Object a;

    public static void c(c owner, Object result) {
        owner.a = result;
    }
}
