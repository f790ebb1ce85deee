// Stand-in for Google Mobile Ads' PublisherAdView (com.google.android.gms.ads.doubleclick.PublisherAdView), the Google
// Ad Manager banner; see BaseAdView.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public class PublisherAdView extends BaseAdView {
    public final BaseAdView e = this;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... sizes) {
        applySize(sizes[0]);
    }
}
