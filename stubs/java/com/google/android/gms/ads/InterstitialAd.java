// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads.InterstitialAd), the AdMob interstitial;
// the load and show go through the internal manager ln2 (answers as MobileAds.fill says).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import g.n.b.d.i.a.hn2;
import g.n.b.d.i.a.ln2;

public class InterstitialAd {
    private final ln2 manager;

    public InterstitialAd(Context context) {
        manager = new ln2(context);
    }

    public void setAdUnitId(String adUnitId) {
        manager.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        manager.listener = listener;
    }

    public void loadAd(hn2 request) {
        manager.load(request);
    }

    public boolean isLoaded() {
        return manager.loaded;
    }

    public void show() {
        try {
            manager.f("show");
            manager.e.showInterstitial();
        } catch (RemoteException e) {
            g.n.b.d.d.a.q3("#007 Could not call remote method.", e);
        }
    }
}
