// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads.AdView), the AdMob banner; see BaseAdView.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import g.n.b.d.a.f_2;

public class AdView extends BaseAdView {
    public final BaseAdView e_3 = this;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(f_2 size) {
        applySize(size);
    }
}
