/*
 * Receives the Audience Network SDK's init result, then has the shared FacebookAdController
 * request the first interstitial, banner and native ad at the FAN network's position in
 * AdManager.networkOrder.
 */
package ads.facebook;

import android.util.Log;

import app.ads.AdManager;

import com.facebook.ads.AudienceNetworkAds;

public class FacebookInitListener implements AudienceNetworkAds.InitListener {

    public static String logTag = FacebookAdController.class.getSimpleName() + "-" + FacebookInitListener.class.getSimpleName();

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        Log.d(logTag, "onInitialized, msg = " + result.getMessage());
        int level = AdManager.networkOrder.indexOf("FAN");
        FacebookAdController.getInstance().onNetworkInitialized(level);
        // Reloading is off for these first requests, so a failure does not cascade to later
        // networks.
        FacebookAdController.getInstance().loadInter(level, "Facebook SDK initialized", false);
        FacebookAdController.getInstance().preloadBanner(level, AdManager.currentActivity, false);
        FacebookAdController.getInstance().preloadNative(level, AdManager.currentActivity, false);
    }
}
