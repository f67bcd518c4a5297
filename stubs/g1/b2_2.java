// Stand-in for the measurement SDK's consent type.
package g1;

public enum b2_2 {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA
}
