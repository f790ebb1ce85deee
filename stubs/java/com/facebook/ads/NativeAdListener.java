// Stand-in for Facebook Audience Network's NativeAdListener (com.facebook.ads.NativeAdListener), for NativeAd and NativeBannerAd.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
