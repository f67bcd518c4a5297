// Stand-in for the payload type of TaggedRunnable kind 24.
package f6;

public class z_2 {
}
