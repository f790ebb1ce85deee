// Stand-in for Facebook Audience Network's NativeAdBase (com.facebook.ads.NativeAdBase), shared by NativeAd and
// NativeBannerAd: loads answer as AudienceNetworkAds.fill says; a filled ad carries plain sample text.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public class LoadConfig {
        public LoadConfig withAdListener(NativeAdListener l) {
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
            if (destroyed || listener == null) return;
            if (AudienceNetworkAds.fill) {
                loaded = true;
                listener.onAdLoaded(this);
                listener.onMediaDownloaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    // An ad holding no loaded content (not yet filled, no fill or destroyed) must not be shown.
    public boolean isAdInvalidated() {
        return !loaded;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    public String getAdvertiserName() {
        return loaded ? "Sample Advertiser" : null;
    }

    public String getAdBodyText() {
        return loaded ? "Sample ad text" : null;
    }

    public String getAdSocialContext() {
        return loaded ? "sample.example" : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Install" : null;
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    // Clicks on the given views report onAdClicked; the impression is logged once the views are registered.
    void register(List<View> clickableViews) {
        if (!loaded) return;
        for (View v : clickableViews) {
            v.setOnClickListener(view -> listener.onAdClicked(this));
        }
        AudienceNetworkAds.post(() -> listener.onLoggingImpression(this));
    }
}
