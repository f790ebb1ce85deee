// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads.AdView), the AdMob banner; see BaseAdView.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdView extends BaseAdView {
    public final BaseAdView e_3 = this;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize size) {
        applySize(size);
    }
}
