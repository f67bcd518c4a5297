// Stand-in for the measurement SDK's feature flags that TaskRunner reads.
package measurement;

public class FeatureFlags {
    public static final FeatureFlag SESSION_FIRST = new FeatureFlag(), UPLOAD_ON_BACKGROUND = new FeatureFlag();
}
