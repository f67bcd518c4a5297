// Stand-in for the remote config client's stored metadata.
package config;

public class ConfigMetadata {
    public BackoffState backoff;

    public BackoffState getBackoff() {
        return backoff;
    }
}
