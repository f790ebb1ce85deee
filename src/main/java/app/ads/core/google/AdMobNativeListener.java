/*
 * Shows an AdMob native ad once it loads, in the same way as the AdManager listener. The ad is
 * rendered into the frame layout with the controller's static inflater, and the layout is
 * revealed. The shimmer is then hidden through the same controller that requested the ad.
 */
package app.ads.core.google;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Live native ad: renders the loaded ad straight into layout and hides the shimmer.
 */
public class AdMobNativeListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final AdMobController adController;
    public final FrameLayout layout;
    public final Activity activity;
    public final ShimmerFrameLayout shimmerLayout;

    public AdMobNativeListener(AdMobController controller, FrameLayout layout, Activity activity, ShimmerFrameLayout shimmerLayout) {
        this.adController = controller;
        this.layout = layout;
        this.activity = activity;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        AdMobController.inflateNativeAd(ad, layout);
        layout.setVisibility(View.VISIBLE);
        // The shimmer is hidden only after the ad is in place, so the slot is never left blank
        // between the two.
        adController.hideBannerShimmer(shimmerLayout);
    }
}
