package app.ads.core.mopub;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

/**
 * Live native ad: the loaded ad is drawn straight into layout and the shimmer hidden; a failure
 * asks the next network for a native ad for the same view.
 */
public class MoPubNativeListener implements MoPubNative.MoPubNativeNetworkListener {
    public final MoPubAdController adController;
    public final View view;
    public final FrameLayout layout;
    public final ShimmerFrameLayout shimmerLayout;
    public final Activity activity;
    public final int position;

    public MoPubNativeListener(MoPubAdController controller, View view, FrameLayout layout, ShimmerFrameLayout shimmerLayout, Activity activity, int position) {
        this.adController = controller;
        this.view = view;
        this.layout = layout;
        this.shimmerLayout = shimmerLayout;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        View adView = nativeAd.createAdView(activity, layout);
        nativeAd.renderAdView(adView);
        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        layout.addView(adView);
        // Also sets adManager.nativeLoading to true while hiding the shimmer placeholder.
        adController.hideBannerShimmer(shimmerLayout);
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        // Clears AdManager's native loading flag and requests a native ad from position + 1.
        adController.retryBannerLoad(activity, view, position);
    }
}
