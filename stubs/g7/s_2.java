// Stand-in for an item given to g7.g_2.
package g7;

public class s_2 {
}
