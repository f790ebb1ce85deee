// Stand-in for Toasty (es.dmoral.toasty.Toasty): plain android.widget.Toast texts (c info/success, b error, d custom).
package h.a.a;

import android.content.Context;
import android.widget.Toast;

public class a {
    public static Toast b(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast c(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast d(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
