/*
 * Base controller for one ad network: its load, preload and render methods only log, and a network
 * subclass overrides them, calling super first so the log line is kept. The callback methods
 * report back to the shared AdManager. A failure at a level asks the manager to repeat that step
 * at level + 1, the next network in its order. A preloaded ad that gets shown restarts preloading
 * at level 0.
 */
package ads.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ads.AdManager;

import com.facebook.shimmer.ShimmerFrameLayout;

public class AdController {

    public static String logTag = "b";
    public Context context;
    /**
     * Set by the subclass's initializer; every callback below that reaches the manager reads it,
     * so it must be set before any of them runs.
     */
    public AdManager adManager;
    /**
     * Read by subclasses to decide whether to show a toast naming the placement ID being
     * requested.
     */
    public boolean showToas = true;

    public void loadInter(int level, String reason, boolean canReloadOnFailure) {
        AdManager.log(logTag, "loadInter, network = " + AdManager.getNetworkName(level) + " & reason = " + reason);
    }

    public void onInterLoaded(String placement_id_info) {
        AdManager.log(logTag, "onInterLoaded, MSG = " + placement_id_info);
    }

    public void preloadNative(int level, Activity activity, boolean canReloadOnFailure) {
        AdManager.log(logTag, "preloadNative, network = " + level);
    }

    public void preloadBanner(int level, Activity activity, boolean canReloadOnFailure) {
        AdManager.log(logTag, "preloadBanner, network = " + level);
    }

    public void renderPreloadedBanner(int level, Activity activity, ShimmerFrameLayout shimmerView, FrameLayout layout, LinearLayout bannerAdMobWrapper, View view) {
        AdManager.log(logTag, "renderPreloadedBanner, network = " + level);
    }

    public void renderPreloadedNative(int level, Activity activity, ShimmerFrameLayout shimmerView, FrameLayout layout, View view) {
        AdManager.log(logTag, "renderPreloadedNative, network = " + level);
    }

    /**
     * Asks the manager for a banner from the next network, e.g. a call at level 1 requests level
     * 2.
     */
    public void loadNextBanner(Activity activity, View view, int level) {
        adManager.loadBanner(activity, view, level + 1);
    }

    /**
     * Clears the manager's nativeLoading flag, then asks it for a native ad at level + 1;
     * hideBannerShimmer sets the same flag back to true once an ad view is shown.
     */
    public void retryBannerLoad(Activity activity, View view, int level) {
        adManager.nativeLoading = false;
        adManager.loadNative(activity, view, level + 1);
    }

    public void hideBannerShimmer(ShimmerFrameLayout shimmerView) {
        adManager.nativeLoading = true;
        shimmerView.stopShimmer();
        shimmerView.setVisibility(View.GONE);
    }

    public void postRenderPreloadedBanner(ShimmerFrameLayout shimmerView, View view) {
        AdManager.log(logTag, "postRenderPreloadedBanner");
        shimmerView.stopShimmer();
        shimmerView.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Stamps the dismissal time and runs the manager's pending callback before clearing
     * interOnScreen, so that callback still runs while the interstitial counts as on screen.
     */
    public void onInterDismissed() {
        AdManager.log(logTag, "onInterDismissed");
        adManager.lastInterstitialTime = System.currentTimeMillis();
        adManager.runCallback();
        adManager.interOnScreen = false;
    }

    /**
     * The show time is also recorded here, so lastInterstitialTime holds the later of display and
     * dismissal.
     */
    public void onInterDisplayed(int level) {
        AdManager.log(logTag, "inter displayed, network = " + level);
        adManager.lastInterstitialTime = System.currentTimeMillis();
        adManager.onInterShown();
    }

    public void onInterFailedToShow(int level, boolean showToast) {
        AdManager.log(logTag, "onInterFailedToShow, network =" + level);
        adManager.showInterstitialLevel(level + 1, showToast);
    }

    /**
     * nextLevel holds the level that failed: the manager is asked to load at nextLevel + 1, e.g. a
     * failure at 2 requests level 3 with a reason naming network 2.
     */
    public void onInterLoadFailed(int nextLevel, String error_message) {
        if (error_message == null) error_message = "";
        AdManager.log(logTag, "onInterLoadFailed, level = " + nextLevel + ", message = " + error_message);
        adManager.loadInter(nextLevel + 1, "inter failed to load for " + AdManager.getNetworkName(nextLevel));
    }

    public void onPreloadNotRequiredNative(int level) {
        AdManager.log(logTag, "onPreloadNotRequiredNative, network = " + level);
    }

    public void onPreloadNotRequiredBanner(int level) {
        AdManager.log(logTag, "onPreloadNotRequiredBanner, network = " + level);
    }

    /**
     * Moves native preloading on to the next network, e.g. level 0 to 1; the banner variant below
     * does the same.
     */
    public void onNativePreloadFailed(int level, Activity activity) {
        AdManager.log(logTag, "onNativePreloadFailed, network = " + level);
        adManager.preloadNative(level + 1, activity);
    }

    public void onNativePreLoaded(int level) {
        AdManager.log(logTag, "onNativePreLoaded, network = " + level);
    }

    public void onBannerPreLoaded(int level) {
        AdManager.log(logTag, "onBannerPreLoaded, network = " + level);
    }

    public void onBannerPreloadFailed(int level, Activity activity) {
        AdManager.log(logTag, "onBannerPreloadFailed, network = " + level);
        adManager.preloadBanner(level + 1, activity);
    }

    /**
     * Once a preloaded native is shown, preloading starts over at level 0, the first network; with
     * no activity nothing is requested.
     */
    public void onPreloadedNativeShown(int level, Activity activity) {
        AdManager.log(logTag, "onPreloadedNativeShown, network = " + level);
        if (activity != null) adManager.preloadNative(0, activity);
    }

    public void onPreloadedBannerShown(int level, Activity activity) {
        AdManager.log(logTag, "onPreloadedBannerShown, network = " + level);
        if (activity != null) adManager.preloadBanner(0, activity);
    }

    /**
     * Rendering failed at this level, so the manager tries to render the banner preloaded by the
     * next network.
     */
    public void onFailedToRenderPreloadedBanner(int level, Activity activity, View view) {
        AdManager.log(logTag, "onFailedToRenderPreloadedBanner, network = " + level);
        adManager.renderPreloadedBanner(level + 1, activity, view);
    }

    public void onFailedToRenderPreloadedNative(int level, Activity activity, View view) {
        AdManager.log(logTag, "onFailedToRenderPreloadedNative, network = " + level);
        adManager.renderPreloadedNative(level + 1, activity, view);
    }

    public void onNetworkInitialized(int level) {
        AdManager.log(logTag, ">>>>> network initialized, network = " + level);
    }

    public void onBannerAdLoaded(ShimmerFrameLayout shimmerView, View view, String placement_id_info) {
        AdManager.log(logTag, "onBannerAdLoaded, MSG = " + placement_id_info);
        shimmerView.stopShimmer();
        shimmerView.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }
}
