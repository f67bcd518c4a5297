// Stand-in for the consent SDK's error built from an exception and a code.
package n2;

public class c {
    public final Throwable a;
    public final int b;

    public c(Throwable a, int b) {
        this.a = a;
        this.b = b;
    }
}
