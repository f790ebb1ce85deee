/*
 * Receives Audience Network callbacks for one native banner request. When that same ad loads, it
 * is rendered into its layout and the banner container is revealed. An error passes the slot on to
 * the controller's next-network banner load, and all other callbacks only log.
 */
package app.ads.core.facebook;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.AdManager;
import ads.facebook.FacebookAdController;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Live banner: renders one specific NativeBannerAd into its NativeAdLayout once it loads; a failure
 * asks the next network for a banner for the same view.
 */
public class FacebookBannerListener implements NativeAdListener {
    /**
     * The controller that does both the rendering and the fallback load.
     */
    public final FacebookAdController adController;
    /**
     * The request this listener belongs to; onAdLoaded compares it with the loaded ad by
     * reference.
     */
    public final NativeBannerAd bannerAd;
    public final NativeAdLayout nativeAdLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout bannerContainer;
    public final Activity activity;
    public final View view;
    /**
     * The slot position, handed unchanged to loadNextBanner on error.
     */
    public final int position;

    public FacebookBannerListener(FacebookAdController controller, NativeBannerAd bannerAd, NativeAdLayout nativeAdLayout, ShimmerFrameLayout shimmerLayout, LinearLayout bannerContainer, Activity activity, View view, int position) {
        this.adController = controller;
        this.bannerAd = bannerAd;
        this.nativeAdLayout = nativeAdLayout;
        this.shimmerLayout = shimmerLayout;
        this.bannerContainer = bannerContainer;
        this.activity = activity;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        AdManager.log(FacebookAdController.logTag2, "Native banner ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdManager.log(FacebookAdController.logTag2, "Facebook Native banner ad failed to load: " + adError.getErrorMessage());
        // There is no retry on this network; the same activity, view and position go to
        // loadNextBanner instead.
        adController.loadNextBanner(activity, view, position);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the banner this listener was built for is rendered.
        if (bannerAd == ad) {
            // Renders with the controller's context, then gives onBannerAdLoaded the shimmer, the
            // container and a log note carrying the placement id.
            adController.inflateBannerAd(bannerAd, nativeAdLayout, adController.context);
            adController.onBannerAdLoaded(shimmerLayout, bannerContainer, "fb placement = " + ad.getPlacementId());
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdManager.log(FacebookAdController.logTag2, "Native banner ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        AdManager.log(FacebookAdController.logTag2, "Native banner ad impression logged!");
    }
}
