// Stand-in for the measurement SDK's service: holds its parts and the backgrounded state.
package measurement;

import android.content.Context;

public class MeasurementService {
    public final MeasurementPreferences preferences;
    public Logger logger = new Logger();
    public MeasurementConfig config = new MeasurementConfig();
    public MeasurementFacade facade = new MeasurementFacade();
    public SessionTracker sessionTracker = new SessionTracker();
    public boolean backgrounded;

    public MeasurementService(Context context) {
        preferences = new MeasurementPreferences(context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE));
    }

    public void checkThread() {
    }

    public Logger getLogger() {
        return logger;
    }

    public MeasurementPreferences getPreferences() {
        return preferences;
    }

    public MeasurementConfig getConfig() {
        return config;
    }

    public MeasurementFacade getFacade() {
        return facade;
    }
}
