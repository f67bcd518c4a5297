// Stand-in for the IPC client's connection: state, service, pending requests; records failures and c() calls.
package m0;

import android.util.SparseArray;
import com.google.android.gms.internal.measurement.c5_2;

public class m_2 {
    public final MessengerIpcClient h;
    public final SparseArray<o_2> g = new SparseArray<>();
    public int b;
    public c5_2 d;
    public int failCode = -1;
    public String failMessage;
    public int checks;

    public m_2(MessengerIpcClient h) {
        this.h = h;
    }

    public void a(int code, String message) {
        failCode = code;
        failMessage = message;
    }

    public void c() {
        checks++;
    }
}
