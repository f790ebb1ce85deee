/*
 * Drives Facebook Audience Network ads for the shared AdManager: initialize2 stores the context
 * and starts the SDK, and FacebookInitListener then requests the first interstitial, banner and
 * native ad. Each request keeps its ad object in a field. Its SDK listener reports load, error and
 * impression events through the inherited AdController callbacks, which hand failures to the next
 * network level. Preloaded banners and natives are later rendered from those fields into layouts
 * the caller supplies. A native or banner impression clears its field and restarts preloading at
 * level 0, and a field that already holds a loaded, valid ad makes a new request return early.
 */
package ads.facebook;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdManager;
import ads.core.AdController;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.statusmaker.vidx.R;

import java.util.ArrayList;
import java.util.List;

import toast.ToastHelper;

public class FacebookAdController extends AdController {

    public static String logTag2 = "b";

    /**
     * Lazily created shared controller; FacebookInitListener reaches it through getInstance.
     */
    public static FacebookAdController instance;

    public static FacebookAdController getInstance() {
        return instance == null ? instance = new FacebookAdController() : instance;
    }

    /**
     * Must run before any load or render call, since those read context and adManager. The SDK is
     * initialized only when it reports itself not yet initialized; its listener then starts the
     * first requests, and a repeat call just logs.
     */
    public void initialize2(Context context, boolean showToasts) {
        this.context = context;
        this.showToas = showToasts;

        adManager = AdManager.getInstance();

        String tag = FacebookInitListener.logTag;

        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.buildInitSettings(context)
                    .withInitListener(new FacebookInitListener())
                    .initialize();
        } else {
            Log.e(FacebookInitListener.logTag, "already initialized");
        }
    }




    @Override
    public void loadInter(int level, String reason, boolean canReloadOnFailure) {
        super.loadInter(level, reason, canReloadOnFailure);

        final int network = level;
        final boolean retry = canReloadOnFailure;

        String networkName = AdManager.getNetworkName(network);

        // Check if interstitial instance is already loaded and valid
        if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
            // Ad instance already exists.
            return;
        }

        String fbInter = null;

        // The placement comes from the network name at this level: FAN and FAN_BKP map to two
        // string resources, and any other name leaves it null.
        if (networkName.equalsIgnoreCase("FAN")) fbInter = context.getResources().getString(R.string.fb_inter);
        else if (networkName.equalsIgnoreCase("FAN_BKP")) fbInter = context.getResources().getString(R.string.fb_inter_2);

        // The toast and log name the placement before it is checked, so a null placement is shown
        // too.
        if (showToas) {
            String msg = "facebook inter placement = " + fbInter;
            ToastHelper.makeText(context, msg).show();
            AdManager.log(logTag2, msg);
        }

        // A null or NA placement counts as a load failure at this level, which makes the manager
        // try level + 1 without any SDK request.
        if (fbInter == null || fbInter.equalsIgnoreCase("NA")) {
            onInterLoadFailed(level, "placement is null");
            return;
        }

        // Create the interstitial unit with a placement ID; the one held before is destroyed first,
        // unless it is still on screen.
        if (interstitialAd != null && !adManager.interOnScreen) interstitialAd.destroy();
        // Each listener built below captures this call's level, so its callbacks report against
        // the network that made the request.
        interstitialAd = new InterstitialAd(context, fbInter);

        // Create listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                onInterDisplayed(level);
                AdManager.log(logTag2, "FB Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                onInterDismissed();
                AdManager.log(logTag2, "FB Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                AdManager.log(logTag2, "FB Interstitial ad failed to load: " + adError.getErrorMessage() + ", error code = " + adError.getErrorCode() + ", placement id = " + ad.getPlacementId());
                // Errors cascade to the next level only when the caller allowed reloading; the
                // first load from FacebookInitListener passes false, so a failure there stops
                // here.
                if (retry) onInterLoadFailed(level, adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                String placementId = ad.getPlacementId();

                onInterLoaded("fb placement = " + placementId);

                AdManager.log(logTag2, "FB Interstitial ad is loaded and ready to be displayed! placement" );
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                AdManager.log(logTag2, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                AdManager.log(logTag2, "Interstitial ad impression logged!");
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Current interstitial; loadInter reuses it while it is loaded and not invalidated, and
     * destroys it before replacing it unless it is on screen.
     */
    public InterstitialAd interstitialAd;

    /**
     * Preloaded native ad waiting for renderPreloadedNative; cleared on a load error and on
     * impression, so the next preload builds a new one.
     */
    public NativeAd nativeAd = null;

    @Override
    public void preloadNative(int level, Activity activity, boolean canReloadOnFailure) {
        super.preloadNative(level, activity, canReloadOnFailure);

        final Activity a = activity;
        final int network = level;
        final boolean retry = canReloadOnFailure;

        // A loaded, valid native is kept, and the manager is told no preload is needed at this
        // level.
        if (nativeAd != null && nativeAd.isAdLoaded() && !nativeAd.isAdInvalidated()) {
            onPreloadNotRequiredNative(network);
            return;
        }

        // One native placement resource serves every level, whereas the interstitial and banner
        // pick theirs by network name.
        String nativeId = context.getResources().getString(R.string.fb_native);

        if (showToas) ToastHelper.makeText(context, "facebook native placement = " + nativeId).show();

        nativeAd = new NativeAd(context, nativeId);

        NativeAdListener listener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                AdManager.log(logTag2, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                AdManager.log(logTag2, "Facebook Native ad failed to load: " + adError.getErrorMessage());
                // The cascade to the next level is requested before the failed ad is destroyed and
                // the field cleared.
                if (retry) onNativePreloadFailed(network, a);

                if (nativeAd != null) nativeAd.destroy();

                nativeAd = null;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                AdManager.log(logTag2, "facebook native ad loaded");
                // Only the ad still held in the field is reported, so a load that finishes for an
                // ad already replaced or cleared is ignored.
                if (nativeAd != null && nativeAd == ad) onNativePreLoaded(network);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                AdManager.log(logTag2, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                AdManager.log(logTag2, "Native ad impression logged!");
                // The field is cleared before onPreloadedNativeShown, so the existing-ad check in
                // preloadNative no longer sees the shown ad when preloading restarts at level 0.
                nativeAd = null;
                onPreloadedNativeShown(network, a);
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }

    /**
     * Inflates the native layout into adContainer and binds the ad's text, AdChoices view and
     * call-to-action; renderPreloadedNative and FacebookNativeListener both use it. The
     * call-to-action is made INVISIBLE, keeping its space, when the ad has none. Only the title
     * and call-to-action are registered as clickable, and the media and icon views are passed for
     * the SDK to fill.
     */
    public void inflateNativeAd(NativeAd ad, NativeAdLayout adContainer, Context context) {

        AdManager.log(logTag2, "inflate fb native ad");

        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_fb_v2, adContainer, false);

        adContainer.addView(adView);

        // ad options
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, ad, adContainer);
        // The AdChoices container is emptied first, so exactly one options view sits at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());

        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Preloaded native banner waiting for renderPreloadedBanner; cleared on impression.
     */
    public NativeBannerAd nativeBannerAd;

    /**
     * Listener of the latest banner request; each request replaces it.
     */
    public NativeAdListener bannerListener;

    @Override
    public void preloadBanner(int level, Activity activity, boolean canReloadOnFailure) {
        AdManager.log(logTag2, "preloadBanner");
        super.preloadBanner(level, activity, canReloadOnFailure);
        final Activity a = activity;
        final int network = level;
        final boolean retry = canReloadOnFailure;

        // A loaded, valid banner is kept, and the manager is told no preload is needed.
        if (nativeBannerAd != null && !nativeBannerAd.isAdInvalidated() && nativeBannerAd.isAdLoaded()) {
            onPreloadNotRequiredBanner(network);
            return;
        }

        String networkName = AdManager.getNetworkName(network);

        String fbBannerId = null;

        // As in loadInter, FAN and FAN_BKP pick one of two banner placements, and other names
        // leave the ID null.
        if (networkName.equalsIgnoreCase("FAN")) fbBannerId = context.getResources().getString(R.string.fb_banner);
        else if (networkName.equalsIgnoreCase("FAN_BKP")) fbBannerId = context.getResources().getString(R.string.fb_banner_2);

        nativeBannerAd = new NativeBannerAd(context, fbBannerId);

        // A null or NA placement moves preloading to the next level, but only when reloading is
        // allowed; otherwise the request just ends.
        if (fbBannerId == null || fbBannerId.equalsIgnoreCase("NA")) {
            if (retry) onBannerPreloadFailed(network, a);
            return;
        }

        bannerListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                AdManager.log(logTag2, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                AdManager.log(logTag2, "Facebook Native banner ad failed to load: " + adError.getErrorMessage());
                // Only the cascade is requested here; nativeBannerAd keeps the failed ad until the
                // next preload replaces it.
                if (retry) onBannerPreloadFailed(network, a);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                AdManager.log(logTag2, "Native banner ad finished loading.");
                // Stale loads are ignored: only the banner still held in the field is reported as
                // preloaded.
                if (nativeBannerAd != null && nativeBannerAd == ad) onBannerPreLoaded(network);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                AdManager.log(logTag2, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                AdManager.log(logTag2, "Native ad impression logged!");
                // The field is cleared before onPreloadedBannerShown, so the restarted preload at
                // level 0 does not find the shown banner and skip the request.
                nativeBannerAd = null;
                onPreloadedBannerShown(network, a);
            }
        };

        // Request an ad
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(bannerListener)
                        .build());
    }

    /**
     * Renders the held native banner into bannerAdMobWrapper, which is then shown in place of the
     * shimmer; view is passed on only when rendering fails.
     */
    @Override
    public void renderPreloadedBanner(int level, Activity activity, ShimmerFrameLayout shimmerView, FrameLayout layout, LinearLayout bannerAdMobWrapper, View view) {
        super.renderPreloadedBanner(level, activity, shimmerView, layout, bannerAdMobWrapper, view);
        // With no banner held, or one not loaded or invalidated, rendering moves on to the next
        // network.
        if (nativeBannerAd == null || nativeBannerAd.isAdInvalidated() || !nativeBannerAd.isAdLoaded()) {
            onFailedToRenderPreloadedBanner(level, activity, view);
            return;
        }

        // The container is added to the wrapper before inflation, so inflateBannerAd fills a view
        // that is already attached.
        NativeAdLayout adView = new NativeAdLayout(context);

        // Add the Ad view into the ad container.
        RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adViewLayoutParams.setMargins(0, 0, 0, 0);

        bannerAdMobWrapper.addView(adView, adViewLayoutParams);

        inflateBannerAd(nativeBannerAd, adView, context);

        // Hides the shimmer and shows the wrapper, not the view argument.
        postRenderPreloadedBanner(shimmerView, bannerAdMobWrapper);
    }

    /**
     * Banner counterpart of inflateNativeAd, with a smaller layout and no body or media view: the
     * icon view is the only media view passed to registerViewForInteraction, and only the title
     * and call-to-action take clicks.
     */
    public void inflateBannerAd(NativeBannerAd ad, NativeAdLayout adContainer, Context context) {

        AdManager.log(logTag2, "inflating facebook banner native ad");

        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout_fb, adContainer, false);
        adContainer.addView(adView);

        // ad options
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, ad, adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        AdManager.log(logTag2, "advertiser name = " + ad.getAdvertiserName());
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        ad.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);
    }

    /**
     * Renders the held native ad into layout, replacing whatever it showed, then hides the shimmer
     * and shows layout; with no loaded, valid ad the manager tries the next level instead. The
     * nativeAd field stays set here and is cleared only when the impression is logged.
     */
    @Override
    public void renderPreloadedNative(int level, Activity activity, ShimmerFrameLayout shimmerView, FrameLayout layout, View view) {
        super.renderPreloadedNative(level, activity, shimmerView, layout, view);
        if (nativeAd == null || nativeAd.isAdInvalidated() || !nativeAd.isAdLoaded()) {
            onFailedToRenderPreloadedNative(level, activity, view);
            return;
        }

        // The native container is inflated before it is added, unlike the banner, and its height
        // wraps the content.
        NativeAdLayout adView = new NativeAdLayout(context);

        // Add the Ad view into the ad container.
        RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adViewLayoutParams.setMargins(0, 0, 0, 0);

        inflateNativeAd(nativeAd, adView, context);

        layout.removeAllViews();
        layout.addView(adView, adViewLayoutParams);

        shimmerView.stopShimmer();
        shimmerView.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
    }
}
