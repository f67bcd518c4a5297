// Stand-in for the measurement SDK's upload dependency that the uploader hands to its config.
package g1;

public class e1_2 {
}
