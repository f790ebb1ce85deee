package com.norvalia.statusapp.Activity;

import android.app.Activity;

import app.ads.AdManager;

import java.util.concurrent.Callable;

/**
 * Back through an interstitial: the screen closes once the ad is done or none is shown.
 */
public class AdHelper {

    public static void showBackAd(final Activity activity) {
        AdManager.getInstance().showInterstitial(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                activity.finish();
                return null;
            }
        }, true, "back_pressed");
    }
}
