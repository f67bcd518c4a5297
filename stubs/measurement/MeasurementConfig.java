// Stand-in for the measurement SDK's config: holds the disabled state, reads the flags.
package measurement;

public class MeasurementConfig {
    public boolean disabled;

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isFeatureEnabled(String appId, FeatureFlag flag) {
        return flag.enabled;
    }
}
