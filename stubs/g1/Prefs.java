// Stand-in for the measurement SDK's preferences over the real SharedPreferences; consent held as set.
package g1;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

public class Prefs extends Component {
    public static final String NAME = "com.google.android.gms.measurement.prefs";
    public SharedPreferences f;
    public c2_2 consent = new c2_2(null, null, 100);
    public final SparseArray<Long> triggers = new SparseArray<>();
    public long sessionEnd = Long.MAX_VALUE;
    public final Pref j, k, q, s, u, z, A, C;

    public Prefs(o1_2 b) {
        super(b);
        j = new Pref(b.b, "first_open_time");
        k = new Pref(b.b, "app_instance_id");
        q = new Pref(b.b, "allow_personalized_ads");
        s = new Pref(b.b, "start_up_done");
        u = new Pref(b.b, "session_id");
        z = new Pref(b.b, "feature_rollouts");
        A = new Pref(b.b, "consent_diagnostics");
        C = new Pref(b.b, "default_event_parameters");
    }

    @Override
    public void B() {
        f = b.b.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences E() {
        return f;
    }

    public SharedPreferences D() {
        return b.b.getSharedPreferences(b.b.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public SparseArray<Long> F() {
        return triggers;
    }

    public p_2 G() {
        return new p_2(f.getString("dma_consent_settings", "100:"));
    }

    public c2_2 H() {
        return consent;
    }

    public Boolean I() {
        return f.contains("measurement_enabled") ? f.getBoolean("measurement_enabled", true) : null;
    }

    public void y(Boolean enabled) {
        f.edit().putBoolean("measurement_enabled", enabled).apply();
    }

    public void C(boolean deferred) {
        f.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    public boolean z(int source) {
        return c2_2.i(source, consent.b);
    }

    public boolean A(long now) {
        return now > sessionEnd;
    }
}
