// Stand-in for a Google Mobile Ads internal (shrunk g.n.b.d.i.a.zj2): wraps the app's AdListener for the ad loader builder.
package g.n.b.d.i.a;

import com.google.android.gms.ads.AdListener;

public class zj2 {
    public final AdListener a;

    public zj2(AdListener listener) {
        this.a = listener;
    }
}
