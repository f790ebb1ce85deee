/*
 * Requests and serves MoPub ads inside the AdController flow, once initialize has set the shared
 * context and started the SDK. The interstitial is kept until it is used, and an NA interstitial
 * unit is reported whether or not retries are on. The banner slot holds a MoPub native ad drawn by
 * the same static renderer as the native slot. Both slots are filled only on a successful load,
 * then cleared when rendered. Every load and render override calls super first, and a failed load
 * reaches the base class only when retries are on.
 */
package app.ads.core.mopub;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ads.AdManager;
import ads.core.AdController;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;
import com.statusmaker.vidx.R;

/**
 * MoPub controller, created once by AdManager. It holds at most one interstitial, one preloaded
 * banner (a MoPub native ad drawn as a banner) and one preloaded native ad at a time.
 */
public class MoPubAdController extends AdController {

    public static String logTag = MoPubAdController.class.getSimpleName();

    public static MoPubAdController instance;

    public MoPubInterstitial interstitialAd;

    /**
     * A MoPub native ad shown in the banner slot; it stays null until a banner request loads.
     */
    public NativeAd bannerAd;

    public NativeAd nativeAd;

    /**
     * Must run before any load call, because the loads read context and adManager set here. Once
     * the SDK is ready, the interstitial, banner and native ad are loaded at MoPub's index in
     * networkOrder, with failure retries turned off.
     */
    public void initialize(Context context, boolean showToas) {
        this.context = context;
        this.showToas = showToas;

        adManager = AdManager.getInstance();

        // The SDK configuration reuses the mopub_banner unit id, and loading starts only in the
        // completion callback.
        MoPub.initializeSdk(context, new SdkConfiguration.Builder(context.getString(R.string.mopub_banner)).build(), new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                // The level is MoPub's index in AdManager.networkOrder, and the same level is used
                // for all three first loads.
                int level = AdManager.networkOrder.indexOf("MOPUB");
                onNetworkInitialized(level);
                loadInter(level, "MoPub SDK initialized", false);
                // Banner and native use AdManager.currentActivity, because initialize receives no
                // activity.
                preloadBanner(level, AdManager.currentActivity, false);
                preloadNative(level, AdManager.currentActivity, false);
            }
        });
    }

    @Override
    public void loadInter(int level, String reason, boolean canReloadOnFailure) {
        super.loadInter(level, reason, canReloadOnFailure);
        final boolean retry = canReloadOnFailure;

        // isReady keeps a loaded interstitial; an unloaded or used one is replaced.
        if (interstitialAd != null && interstitialAd.isReady()) return;

        String adUnitId = context.getString(R.string.mopub_inter);
        // A "NA" unit moves on to the next network, as for Audience Network.
        if (adUnitId.equalsIgnoreCase("NA")) {
            // Reported even when retries are off, unlike a failed load below.
            onInterLoadFailed(level, "placement is NA");
            return;
        }

        // Built on AdManager.currentActivity, not on the stored context.
        interstitialAd = new MoPubInterstitial(AdManager.currentActivity, adUnitId);
        interstitialAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                onInterLoaded("mopub placement = " + adUnitId);
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                // The error code is passed as text through String.valueOf, which also turns null
                // into "null".
                if (retry) onInterLoadFailed(level, String.valueOf(errorCode));
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                onInterDisplayed(level);
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                AdManager.log(logTag, "Interstitial ad clicked!");
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                onInterDismissed();
            }
        });
        interstitialAd.load();
    }

    /**
     * A MoPub native request drawn with the static renderer into native_ad_list_item.
     */
    public MoPubNative buildNative(String adUnitId, MoPubNative.MoPubNativeNetworkListener listener) {
        MoPubNative moPubNative = new MoPubNative(context, adUnitId, listener);
        // Binds the title, text and call-to-action view ids of native_ad_list_item; both the
        // banner and native slots use this renderer.
        moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(R.layout.native_ad_list_item)
                .titleId(R.id.native_title).textId(R.id.native_text).callToActionId(R.id.native_cta).build()));
        return moPubNative;
    }

    @Override
    public void preloadBanner(int level, Activity activity, boolean canReloadOnFailure) {
        super.preloadBanner(level, activity, canReloadOnFailure);
        final boolean retry = canReloadOnFailure;

        if (bannerAd != null) {
            onPreloadNotRequiredBanner(level);
            return;
        }

        // There is no NA check here; the mopub_banner unit is requested as given.
        buildNative(context.getString(R.string.mopub_banner), new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd ad) {
                // Stored only on success; renderPreloadedBanner clears it after use.
                bannerAd = ad;
                onBannerPreLoaded(level);
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                if (retry) onBannerPreloadFailed(level, activity);
            }
        }).makeRequest();
    }

    @Override
    public void renderPreloadedBanner(int level, Activity activity, ShimmerFrameLayout shimmerView, FrameLayout layout, LinearLayout bannerAdMobWrapper, View view) {
        super.renderPreloadedBanner(level, activity, shimmerView, layout, bannerAdMobWrapper, view);
        if (bannerAd == null) {
            onFailedToRenderPreloadedBanner(level, activity, view);
            return;
        }

        // The ad view is created against the wrapper, filled by renderAdView and then attached;
        // unlike the native path, the wrapper's older children are not removed.
        View adView = bannerAd.createAdView(activity, bannerAdMobWrapper);
        bannerAd.renderAdView(adView);
        bannerAdMobWrapper.addView(adView);
        // A banner is shown once, then the preload starts again.
        bannerAd = null;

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

        // Same flow as the banner but with the mopub_native unit, and also without an NA check.
        buildNative(context.getString(R.string.mopub_native), new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd ad) {
                nativeAd = ad;
                onNativePreLoaded(level);
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                if (retry) onNativePreloadFailed(level, activity);
            }
        }).makeRequest();
    }

    @Override
    public void renderPreloadedNative(int level, Activity activity, ShimmerFrameLayout shimmerView, FrameLayout layout, View view) {
        super.renderPreloadedNative(level, activity, shimmerView, layout, view);
        if (nativeAd == null) {
            onFailedToRenderPreloadedNative(level, activity, view);
            return;
        }

        // Created against layout and filled before the old views are removed, then attached.
        View adView = nativeAd.createAdView(activity, layout);
        nativeAd.renderAdView(adView);
        // Any earlier ad in the layout is removed, so only this one is shown.
        layout.removeAllViews();
        layout.addView(adView);
        nativeAd = null;

        // Native ads reuse the banner post-render step, given the native layout.
        postRenderPreloadedBanner(shimmerView, layout);
        onPreloadedNativeShown(level, activity);
    }
}
