package app.ads.core.google;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Live native ad: a load failure asks the next network for a native ad for the same view.
 */
public class AdMobNativeAdListener extends AdListener {
    public final AdMobController adController;
    public final Activity activity;
    public final View view;
    public final int position;

    public AdMobNativeAdListener(AdMobController controller, Activity activity, View view, int position) {
        this.adController = controller;
        this.activity = activity;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        adController.loadNextNative(activity, view, position);
    }
}
