// Stand-in for a Google Mobile Ads internal (shrunk g.n.b.d.i.a.g5): wraps the app's
// UnifiedNativeAd.OnUnifiedNativeAdLoadedListener for the ad loader builder.
package g.n.b.d.i.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class g5 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public g5(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
