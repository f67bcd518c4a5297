// Stand-in for the consent SDK's result that may carry an exception.
package c1;

public class n_2 {
    public Throwable d;
}
