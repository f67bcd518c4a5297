// Stand-in for the marker type of the value holder's constructor.
package androidx.constraintlayout.core.parser;

public class a_2 {
}
