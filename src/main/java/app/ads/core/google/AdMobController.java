/*
 * Requests and serves AdMob ads inside the AdController flow, using the same slot rules as the Ad
 * Manager controller. It holds one interstitial, plus one preloaded banner and one native ad, each
 * filled only on a successful load and cleared once rendered. Each load and render override calls
 * super first and reports NA units or failures to the base class only when retries are on, except
 * for an NA interstitial, which is always reported. The static inflateNativeAd draws the Google
 * native ads of both Google controllers, and loadNextNative moves a native request up one level.
 */
package app.ads.core.google;

import android.app.Activity;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdManager;
import ads.core.AdController;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.statusmaker.vidx.R;

import g.n.b.d.i.a.al2;
import g.n.b.d.i.a.g5;
import g.n.b.d.i.a.gk2;
import g.n.b.d.i.a.hn2;
import g.n.b.d.i.a.ja;
import g.n.b.d.i.a.kn2;
import g.n.b.d.i.a.ol2;
import g.n.b.d.i.a.vk2;
import g.n.b.d.i.a.zj2;

/**
 * AdMob controller, created once by AdManager. It holds at most one interstitial, one preloaded
 * banner and one preloaded native ad at a time.
 */
public class AdMobController extends AdController {

    public static String logTag = AdMobController.class.getSimpleName();

    public static AdMobController instance;

    public InterstitialAd interstitialAd;

    /**
     * Set only from the load callback; null means a preload is due.
     */
    public AdView bannerAd;

    public UnifiedNativeAd nativeAd;

    @Override
    public void loadInter(int level, String reason, boolean canReloadOnFailure) {
        super.loadInter(level, reason, canReloadOnFailure);
        final boolean retry = canReloadOnFailure;

        // A loaded interstitial is kept; otherwise a new one replaces any pending or used
        // instance.
        if (interstitialAd != null && interstitialAd.isLoaded()) return;

        final String adUnitId = context.getString(R.string.google_inter);
        // A "NA" unit moves on to the next network, as for Audience Network.
        if (adUnitId.equalsIgnoreCase("NA")) {
            // Reported even when retries are off, unlike a failed load below.
            onInterLoadFailed(level, "placement is NA");
            return;
        }

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                onInterLoaded("admob placement = " + adUnitId);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (retry) onInterLoadFailed(level, "error code = " + errorCode);
            }

            @Override
            public void onAdOpened() {
                onInterDisplayed(level);
            }

            @Override
            public void onAdClosed() {
                onInterDismissed();
            }
        });
        // Each load gets a newly built request.
        interstitialAd.loadAd(new hn2(new kn2()));
    }

    /**
     * Asks the next network for a native ad for the same view.
     */
    public void loadNextNative(Activity activity, View view, int level) {
        // Hands the same view to AdManager at level + 1; for example, a failure at level 2 asks
        // for level 3.
        adManager.loadNative(activity, view, level + 1);
    }

    @Override
    public void preloadBanner(int level, Activity activity, boolean canReloadOnFailure) {
        super.preloadBanner(level, activity, canReloadOnFailure);
        final boolean retry = canReloadOnFailure;

        if (bannerAd != null) {
            onPreloadNotRequiredBanner(level);
            return;
        }

        String adUnitId = context.getString(R.string.google_banner);
        if (adUnitId.equalsIgnoreCase("NA")) {
            // The NA check reads the production unit first; with showToas set, the test unit then
            // replaces it, so an NA production unit also stops test loads.
            if (retry) onBannerPreloadFailed(level, activity);
            return;
        }
        if (showToas) adUnitId = context.getString(R.string.google_test_banner);

        final AdView adView = new AdView(context);
        adView.setAdUnitId(adUnitId);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Sizes the adaptive banner from the screen width in dp; for example, 720 px at density
        // 2.0 gives 360.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) (metrics.widthPixels / metrics.density)));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The view is stored only after it loads, so the render method never receives an
                // unloaded view.
                bannerAd = adView;
                onBannerPreLoaded(level);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (retry) onBannerPreloadFailed(level, activity);
            }
        });
        adView.e_3.j(new hn2(new kn2()));
    }

    @Override
    public void renderPreloadedBanner(int level, Activity activity, ShimmerFrameLayout shimmerView, FrameLayout layout, LinearLayout bannerAdMobWrapper, View view) {
        super.renderPreloadedBanner(level, activity, shimmerView, layout, bannerAdMobWrapper, view);
        if (bannerAd == null) {
            // Without a preloaded banner, the failure and the view go to the base class and
            // nothing is added.
            onFailedToRenderPreloadedBanner(level, activity, view);
            return;
        }

        // A banner is shown once, then the preload starts again.
        bannerAdMobWrapper.addView(bannerAd);
        bannerAd = null;

        // The post-render step and the shown report run only after the view is attached.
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

        String adUnitId = context.getString(R.string.google_native);
        if (adUnitId.equalsIgnoreCase("NA")) {
            if (retry) onNativePreloadFailed(level, activity);
            return;
        }
        // As with banners, the test unit is swapped in only after the production unit has passed
        // the NA check.
        if (showToas) adUnitId = context.getString(R.string.google_test_ad_native);

        try {
            // A RemoteException from building or starting the loader counts as a failed preload.
            ol2 adLoader = (ol2) new vk2(al2.j.b, context, adUnitId, new ja()).b(context, false);
            adLoader.w3(new g5(ad -> {
                // Stored for renderPreloadedNative, which clears it after use.
                nativeAd = ad;
                onNativePreLoaded(level);
            }));
            adLoader.e3(new zj2(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    if (retry) onNativePreloadFailed(level, activity);
                }
            }));
            // Starts the load directly on the built loader with a new request.
            adLoader.p7().s3(gk2.a(context, new hn2(new kn2())));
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

        inflateNativeAd(nativeAd, layout);
        nativeAd = null;

        // Native ads share the banner post-render step, given the native layout.
        postRenderPreloadedBanner(shimmerView, layout);
        onPreloadedNativeShown(level, activity);
    }

    /**
     * Puts a Google native ad's headline, body and call to action into the admob_mopub_native_layout
     * views, replacing whatever layout held.
     */
    public static void inflateNativeAd(UnifiedNativeAd ad, FrameLayout layout) {
        AdManager.log(logTag, "inflate google native ad");
        // The view is inflated against layout for its layout params but not attached; it is added
        // only after the old children are removed.
        View adView = LayoutInflater.from(layout.getContext()).inflate(R.layout.admob_mopub_native_layout, layout, false);
        ((TextView) adView.findViewById(R.id.native_title)).setText(ad.getHeadline());
        ((TextView) adView.findViewById(R.id.native_text)).setText(ad.getBody());
        ((TextView) adView.findViewById(R.id.native_cta)).setText(ad.getCallToAction());
        layout.removeAllViews();
        layout.addView(adView);
    }
}
