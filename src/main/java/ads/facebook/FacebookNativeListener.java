/*
 * Handles one Facebook native ad request for a given view and level. On a load error it hands the
 * view to the controller's retryBannerLoad, which asks the manager for a native ad at the next
 * level. On success it inflates the ad into the given frame and hides its shimmer. All state is
 * fixed at construction, so each request needs its own listener.
 */
package ads.facebook;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.ads.AdManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;

public class FacebookNativeListener implements NativeAdListener {

    public final FacebookAdController adController;
    public final NativeAd nativeAd;
    /**
     * The network level of this request; a failure asks for position + 1.
     */
    public final int position;
    public final Activity activity;
    public final View view;
    public final FrameLayout layout;
    public final ShimmerFrameLayout shimmerLayout;

    public FacebookNativeListener(FacebookAdController controller, Activity activity, View view, int position, NativeAd nativeAd, FrameLayout layout, ShimmerFrameLayout shimmerLayout) {
        this.adController = controller;
        this.activity = activity;
        this.view = view;
        this.position = position;
        this.nativeAd = nativeAd;
        this.layout = layout;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
        AdManager.log(FacebookAdController.logTag2, "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
        AdManager.log(FacebookAdController.logTag2, "Facebook Native ad failed to load: " + adError.getErrorMessage());
        adController.retryBannerLoad(activity, view, position);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Native ad is loaded and ready to be displayed
        AdManager.log(FacebookAdController.logTag2, "facebook native ad loaded");
        // Only the ad this listener was built for is rendered; a callback for any other ad object
        // is ignored.
        if (nativeAd != null && nativeAd == ad) {
            // Add the Ad view into the ad container.
            NativeAdLayout nativeAdLayout = new NativeAdLayout(adController.context);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            // The ad is inflated into its container before the frame is cleared and shown, and the
            // placeholder is hidden last; hideBannerShimmer also sets the manager's nativeLoading
            // flag to true.
            adController.inflateNativeAd(nativeAd, nativeAdLayout, adController.context);
            // Show the ad.
            layout.setVisibility(View.VISIBLE);
            layout.removeAllViews();
            layout.addView(nativeAdLayout, layoutParams);
            adController.hideBannerShimmer(shimmerLayout);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
        AdManager.log(FacebookAdController.logTag2, "Native ad clicked!");
    }

    /**
     * Unlike the controller's preload listeners, an impression here only logs; it clears no field
     * and starts no new preload.
     */
    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
        AdManager.log(FacebookAdController.logTag2, "Native ad impression logged!");
    }
}
