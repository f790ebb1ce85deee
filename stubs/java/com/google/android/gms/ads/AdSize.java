// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads.AdSize): the anchored adaptive banner size.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(widthDp < 728 ? 50 : 90);
    }
}
