/*
 * Ties one Ad Manager banner slot to its controller. On load, the shimmer and container go to
 * onBannerAdLoaded with a placement note; on failure, the slot's activity, view and position go to
 * loadNextBanner.
 */
package app.ads.core.google;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;

/**
 * Live banner: once loaded the banner replaces the shimmer, and a failure asks the next network
 * for a banner for the same view.
 */
public class AdManagerBannerListener extends AdListener {
    public final AdManagerController adController;
    public final Activity activity;
    public final View view;
    /**
     * The slot index, passed on unchanged when the next banner is loaded.
     */
    public final int position;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout bannerContainer;
    /**
     * The ad unit id, used here only in the log note.
     */
    public final String placement;

    public AdManagerBannerListener(AdManagerController controller, Activity activity, View view, int position, ShimmerFrameLayout shimmerLayout, LinearLayout bannerContainer, String placement) {
        this.adController = controller;
        this.activity = activity;
        this.view = view;
        this.position = position;
        this.shimmerLayout = shimmerLayout;
        this.bannerContainer = bannerContainer;
        this.placement = placement;
    }

    @Override
    public void onAdLoaded() {
        adController.onBannerAdLoaded(shimmerLayout, bannerContainer, "admanager placement = " + placement);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // errorCode is ignored, so every failure takes the same path.
        adController.loadNextBanner(activity, view, position);
    }
}
