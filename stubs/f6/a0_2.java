// Stand-in for the target type of TaggedRunnable kind 24.
package f6;

public class a0_2 {
}
