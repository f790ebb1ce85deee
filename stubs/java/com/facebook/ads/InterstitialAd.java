// Stand-in for Facebook Audience Network's InterstitialAd (com.facebook.ads.InterstitialAd): loads answer as
// AudienceNetworkAds.fill says; a loaded ad's show() reports displayed, then (posted) dismissed, and is used up.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public class LoadConfig {
        public LoadConfig withAdListener(InterstitialAdListener l) {
            listener = l;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        AudienceNetworkAds.post(() -> {
            if (listener == null) return;
            if (AudienceNetworkAds.fill) {
                loaded = true;
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    // An ad holding no loaded content (not yet filled, no fill or shown) must not be shown.
    public boolean isAdInvalidated() {
        return !loaded;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        listener.onInterstitialDisplayed(this);
        AudienceNetworkAds.post(() -> listener.onInterstitialDismissed(this));
        return true;
    }
}
