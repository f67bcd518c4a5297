// Stand-in for a value handed to a handler.
package c6;

public class u_2 {
}
