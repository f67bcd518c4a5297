// Stand-in for the measurement SDK's utilities: component checks on the real context and package manager.
package g1;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import com.google.android.gms.internal.measurement.b1_2;

public class h4_2 extends Component {
    public boolean K0;

    public h4_2(o1_2 b) {
        super(b);
    }

    public static boolean a0(Context context) {
        return enabled(context, "com.google.android.gms.measurement.AppMeasurementReceiver", false);
    }

    public static boolean k0(Context context) {
        return enabled(context, "com.google.android.gms.measurement.AppMeasurementService", true);
    }

    static boolean enabled(Context context, String name, boolean service) {
        ComponentName component = new ComponentName(context, name);
        PackageManager pm = context.getPackageManager();
        try {
            return (service ? pm.getServiceInfo(component, 0) : pm.getReceiverInfo(component, 0)).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean f0(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        return !TextUtils.isEmpty(storedGmpAppId) && !storedGmpAppId.equals(gmpAppId)
                || !TextUtils.isEmpty(storedAdmobAppId) && !storedAdmobAppId.equals(admobAppId);
    }

    public void l0() {
    }

    public boolean u0(String appId, String debugApp) {
        return appId != null && appId.equals(debugApp);
    }

    public boolean K0() {
        return K0;
    }

    public boolean v0(String permission) {
        return zza().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void N(b1_2 callback, long value) {
        callback.u(value);
    }
}
