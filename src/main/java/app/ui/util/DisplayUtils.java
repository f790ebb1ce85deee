/*
 * Converts dp to pixels by system density, truncating: 10dp at density 2.75 gives 27.
 */
package app.ui.util;

import android.content.res.Resources;

public class DisplayUtils {

    public static int dpToPx(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
