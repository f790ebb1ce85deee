package app.ads.core.google;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Live native ad: a load failure asks the next network for a native ad for the same view.
 */
public class AdManagerNativeAdListener extends AdListener {
    public final AdManagerController adController;
    public final Activity activity;
    public final View view;
    public final int position;

    public AdManagerNativeAdListener(AdManagerController controller, Activity activity, View view, int position) {
        this.adController = controller;
        this.activity = activity;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        adController.retryBannerLoad(activity, view, position);
    }
}
