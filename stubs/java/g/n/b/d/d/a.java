// Stand-in for the Google Mobile Ads logger (shrunk, merged g.n.b.d.d.a): f3, V2 and q3 log a message with its cause.
package g.n.b.d.d;

import android.util.Log;

public class a {
    public static void f3(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void V2(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void q3(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
