// Stand-in for the measurement SDK's consent value.
package g1;

public enum a2_2 {
    UNINITIALIZED, GRANTED, DENIED;

    public static a2_2 a(Boolean granted) {
        return granted == null ? UNINITIALIZED : granted ? GRANTED : DENIED;
    }

    static Boolean b(String value) {
        return "granted".equals(value) ? Boolean.TRUE : "denied".equals(value) ? Boolean.FALSE : null;
    }
}
