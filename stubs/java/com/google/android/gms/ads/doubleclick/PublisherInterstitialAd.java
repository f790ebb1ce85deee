// Stand-in for Google Mobile Ads' PublisherInterstitialAd (com.google.android.gms.ads.doubleclick), the Google Ad
// Manager interstitial: manager is the internal manager the app shows it through (answers as MobileAds.fill says).
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

import g.n.b.d.i.a.ln2;

public class PublisherInterstitialAd {
    public final ln2 manager;

    public PublisherInterstitialAd(Context context) {
        manager = new ln2(context);
    }

    public void setAdUnitId(String adUnitId) {
        manager.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        manager.listener = listener;
    }

    public void loadAd(PublisherAdRequest request) {
        manager.load(request.request);
    }

    public boolean isLoaded() {
        return manager.loaded;
    }
}
