// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads.AdListener): override the callbacks you need.
// onAdFailedToLoad gets the error code (3 = no fill).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
