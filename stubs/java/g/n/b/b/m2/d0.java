// Stand-in for Google Mobile Ads' MobileAds statics (shrunk, merged helper g.n.b.b.m2.d0): w(o) is
// setRequestConfiguration (nothing here reads the configuration), n(Context, listener) is initialize, which completes
// (posted) successfully. The fill switch is com.google.android.gms.ads.MobileAds.fill.
package g.n.b.b.m2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import g.n.b.d.a.o;

public class d0 {
    public static void w(o configuration) {
    }

    public static void n(Context context, Runnable onInitialized) {
        if (onInitialized != null) new Handler(Looper.getMainLooper()).post(onInitialized);
    }
}
