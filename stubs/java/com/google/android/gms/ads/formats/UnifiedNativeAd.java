// Stand-in for Google Mobile Ads' UnifiedNativeAd (com.google.android.gms.ads.formats.UnifiedNativeAd) and its
// OnUnifiedNativeAdLoadedListener (the listener g.n.b.d.i.a.g5 wraps). A filled ad carries plain sample text.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public String getHeadline() {
        return "Sample ad";
    }

    public String getBody() {
        return "Sample ad text";
    }

    public String getCallToAction() {
        return "Install";
    }
}
