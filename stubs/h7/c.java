// Stand-in for an item given to g7.g_2.
package h7;

public class c {
}
