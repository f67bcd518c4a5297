// Stand-in for the measurement SDK's user attribute: holds its value.
package g1;

public class UserAttribute {
    public Object value;

    public Object zza() {
        return value;
    }
}
