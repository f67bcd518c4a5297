// Stand-in for the consent SDK's web view.
package c1;

import android.content.Context;
import android.webkit.WebView;

public class q_2 extends WebView {
    public q_2(Context context) {
        super(context);
    }
}
