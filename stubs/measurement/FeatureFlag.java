// Stand-in for one measurement SDK feature flag; holds whether it is on.
package measurement;

public class FeatureFlag {
    public boolean enabled;
}
