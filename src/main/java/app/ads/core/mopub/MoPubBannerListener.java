package app.ads.core.mopub;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

/**
 * Live banner: the loaded MoPub native ad is drawn into the banner container in place of the
 * shimmer, and a failure asks the next network for a banner for the same view.
 */
public class MoPubBannerListener implements MoPubNative.MoPubNativeNetworkListener {
    public final MoPubAdController adController;
    public final View view;
    public final LinearLayout bannerContainer;
    public final ShimmerFrameLayout shimmerLayout;
    public final Activity activity;
    public final int position;

    public MoPubBannerListener(MoPubAdController controller, View view, LinearLayout bannerContainer, ShimmerFrameLayout shimmerLayout, Activity activity, int position) {
        this.adController = controller;
        this.view = view;
        this.bannerContainer = bannerContainer;
        this.shimmerLayout = shimmerLayout;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        View adView = nativeAd.createAdView(activity, bannerContainer);
        nativeAd.renderAdView(adView);
        bannerContainer.addView(adView);
        adController.onBannerAdLoaded(shimmerLayout, bannerContainer, "mopub banner loaded");
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        adController.loadNextBanner(activity, view, position);
    }
}
