// Stand-in for the measurement SDK's preferences: the backgrounded flag in the real SharedPreferences.
package measurement;

import android.content.SharedPreferences;

public class MeasurementPreferences {
    public final BooleanPreference backgroundFlag;

    public MeasurementPreferences(SharedPreferences preferences) {
        backgroundFlag = new BooleanPreference(preferences, "app_backgrounded");
    }
}
