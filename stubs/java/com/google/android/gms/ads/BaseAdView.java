// Stand-in for Google Mobile Ads' BaseAdView (com.google.android.gms.ads.BaseAdView), the banner view under AdView and
// PublisherAdView. j(hn2) is the shrunk loadAd of its internal ad-view manager (AdView.e_3, PublisherAdView.e), which
// here is the view itself: the answer is posted on the main looper; a fill shows plain sample text.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import g.n.b.d.i.a.hn2;

public class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdListener listener;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    protected void applySize(AdSize size) {
        setMinimumHeight((int) (size.height * getResources().getDisplayMetrics().density));
    }

    public void j(hn2 request) {
        if (adUnitId == null) throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.fill) {
                removeAllViews();
                TextView text = new TextView(getContext());
                text.setText("Sample ad - Install");
                addView(text);
            }
            if (listener == null) return;
            if (MobileAds.fill) listener.onAdLoaded();
            else listener.onAdFailedToLoad(3);
        });
    }
}
