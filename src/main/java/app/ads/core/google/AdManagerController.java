/*
 * Requests and serves Google Ad Manager ads inside the AdController flow. loadInter keeps one
 * interstitial and relays its load, open and close events to the base class. preloadBanner and
 * preloadNative each fill one slot field, and only from the load callback. The matching render
 * method moves that ad into the given layout, clears the slot and reports it shown, so the next
 * preload makes a new request. Each load and render override calls super first, and an "NA" unit
 * or failed load is reported only when retries are on, except for an NA interstitial, which is
 * always reported.
 */
package app.ads.core.google;

import android.app.Activity;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ads.core.AdController;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.statusmaker.vidx.R;

import g.n.b.d.i.a.al2;
import g.n.b.d.i.a.g5;
import g.n.b.d.i.a.ja;
import g.n.b.d.i.a.ol2;
import g.n.b.d.i.a.vk2;
import g.n.b.d.i.a.zj2;

/**
 * Google Ad Manager controller, created once by AdManager. It holds at most one interstitial, one
 * preloaded banner and one preloaded native ad at a time.
 */
public class AdManagerController extends AdController {

    public static String logTag = AdManagerController.class.getSimpleName();

    public static AdManagerController instance;

    /**
     * Kept after use; loadInter returns early only while this ad is still loaded.
     */
    public PublisherInterstitialAd interstitialAd;

    /**
     * Holds a banner only once it has loaded; null means a preload is due.
     */
    public PublisherAdView bannerAd;

    public UnifiedNativeAd nativeAd;

    /**
     * Builds a new request object for each load; nothing is set on it here.
     */
    public PublisherAdRequest buildAdRequest() {
        return new PublisherAdRequest();
    }

    @Override
    public void loadInter(int level, String reason, boolean canReloadOnFailure) {
        super.loadInter(level, reason, canReloadOnFailure);
        // A final copy, so the anonymous listeners can read it.
        final boolean retry = canReloadOnFailure;

        if (interstitialAd != null && interstitialAd.isLoaded()) return;

        final String adUnitId = context.getString(R.string.admanager_inter);
        // A "NA" unit moves on to the next network, as for Audience Network.
        if (adUnitId.equalsIgnoreCase("NA")) {
            // Reported even when retries are off, unlike a real load error below, which is silent
            // in that case.
            onInterLoadFailed(level, "placement is NA");
            return;
        }

        interstitialAd = new PublisherInterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                onInterLoaded("admanager placement = " + adUnitId);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (retry) onInterLoadFailed(level, "error code = " + errorCode);
            }

            @Override
            public void onAdOpened() {
                // Opening the ad counts as displayed at this level.
                onInterDisplayed(level);
            }

            @Override
            public void onAdClosed() {
                onInterDismissed();
            }
        });
        interstitialAd.loadAd(buildAdRequest());
    }

    @Override
    public void preloadBanner(int level, Activity activity, boolean canReloadOnFailure) {
        super.preloadBanner(level, activity, canReloadOnFailure);
        final boolean retry = canReloadOnFailure;

        // A banner already waiting is kept, and the base class is told that no preload was needed.
        if (bannerAd != null) {
            onPreloadNotRequiredBanner(level);
            return;
        }

        // showToas picks the test unit before the NA check, so an NA test unit also counts as
        // missing.
        String adUnitId = showToas ? context.getString(R.string.admanager_test_banner) : context.getString(R.string.admanager_banner);
        if (adUnitId.equalsIgnoreCase("NA")) {
            if (retry) onBannerPreloadFailed(level, activity);
            return;
        }

        final PublisherAdView adView = new PublisherAdView(context);
        adView.setAdUnitId(adUnitId);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Sizes the adaptive banner from the screen width in dp; for example, 1080 px at density
        // 2.625 gives (int) 411.43, which is 411.
        adView.setAdSizes(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (metrics.widthPixels / metrics.density)));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The view is stored only on success, so a pending or failed request leaves the
                // slot null.
                bannerAd = adView;
                onBannerPreLoaded(level);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (retry) onBannerPreloadFailed(level, activity);
            }
        });
        adView.e.j(buildAdRequest().request);
    }

    @Override
    public void renderPreloadedBanner(int level, Activity activity, ShimmerFrameLayout shimmerView, FrameLayout layout, LinearLayout bannerAdMobWrapper, View view) {
        super.renderPreloadedBanner(level, activity, shimmerView, layout, bannerAdMobWrapper, view);
        if (bannerAd == null) {
            // With nothing preloaded, the view goes to onFailedToRenderPreloadedBanner and no view
            // is added.
            onFailedToRenderPreloadedBanner(level, activity, view);
            return;
        }

        // A banner is shown once, then the preload starts again.
        bannerAdMobWrapper.addView(bannerAd);
        bannerAd = null;

        // The wrapper, now holding the ad, goes to the shared post-render step before the shown
        // report.
        postRenderPreloadedBanner(shimmerView, bannerAdMobWrapper);
        onPreloadedBannerShown(level, activity);
    }

    @Override
    public void preloadNative(int level, Activity activity, boolean canReloadOnFailure) {
        super.preloadNative(level, activity, canReloadOnFailure);
        final boolean retry = canReloadOnFailure;

        if (nativeAd != null) {
            onPreloadNotRequiredNative(level);
            return;
        }

        String adUnitId = showToas ? context.getString(R.string.admanager_test_native) : context.getString(R.string.admanager_native);
        if (adUnitId.equalsIgnoreCase("NA")) {
            if (retry) onNativePreloadFailed(level, activity);
            return;
        }

        try {
            // A RemoteException from building or wiring the loader counts as a failed preload.
            ol2 adLoader = (ol2) new vk2(al2.j.b, context, adUnitId, new ja()).b(context, false);
            adLoader.w3(new g5(ad -> {
                nativeAd = ad;
                onNativePreLoaded(level);
            }));
            adLoader.e3(new zj2(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    if (retry) onNativePreloadFailed(level, activity);
                }
            }));
            // The loader is wrapped in an AdLoader and started with a fresh request.
            new AdLoader(context, adLoader.p7()).loadAd(buildAdRequest());
        } catch (RemoteException e) {
            if (retry) onNativePreloadFailed(level, activity);
        }
    }

    @Override
    public void renderPreloadedNative(int level, Activity activity, ShimmerFrameLayout shimmerView, FrameLayout layout, View view) {
        super.renderPreloadedNative(level, activity, shimmerView, layout, view);
        if (nativeAd == null) {
            onFailedToRenderPreloadedNative(level, activity, view);
            return;
        }

        // AdMobController's static inflater clears layout before adding the ad's headline, body
        // and call to action.
        AdMobController.inflateNativeAd(nativeAd, layout);
        nativeAd = null;

        // Native ads reuse the banner post-render step, given the native layout.
        postRenderPreloadedBanner(shimmerView, layout);
        onPreloadedNativeShown(level, activity);
    }
}
