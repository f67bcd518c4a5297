// Stand-in for the consent SDK's cached answer whether evaluateJavascript works.
package c1;

public class d0_2 {
    public static Boolean a;
}
