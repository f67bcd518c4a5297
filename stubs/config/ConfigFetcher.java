// Stand-in for the remote config client's realtime fetcher.
package config;

import java.util.concurrent.ScheduledExecutorService;

public class ConfigFetcher {
    public final ConfigMetadata metadata = new ConfigMetadata();
    public Object idSource;
    public ScheduledExecutorService executor;
    public boolean fetchAllowed = true;
    public int retries;
    public Object result;

    public boolean canFetch() {
        return fetchAllowed;
    }

    public void scheduleRetry() {
        retries++;
    }
}
