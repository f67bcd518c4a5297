// Stand-in for the consent SDK's status code, and a flag read through d().
package e2;

public class e {
    public static boolean flag;
    public final int a;

    public e(int a) {
        this.a = a;
    }

    public static boolean d() {
        return flag;
    }
}
