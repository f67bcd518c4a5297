// Stand-in for an image view with a pending and a current source.
package v4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class i_2 extends ImageView {
    public Object f;
    public Object B;

    public i_2(Context context) {
        super(context);
    }

    public static void b(i_2 view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
