// Stand-in for the consent SDK's error callback: keeps what it was given.
package c1;

public class l_2 {
    public n2.c error;
    public e2.e status;

    public void a(n2.c error, e2.e status) {
        this.error = error;
        this.status = status;
    }
}
