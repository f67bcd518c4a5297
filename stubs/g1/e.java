// Stand-in for the measurement SDK's conditional user property: app ID b and its attribute d.
package g1;

public class e {
    public String b;
    public UserAttribute d = new UserAttribute();
}
