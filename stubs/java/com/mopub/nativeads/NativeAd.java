// Stand-in for MoPub's NativeAd (com.mopub.nativeads.NativeAd): a static native ad with plain sample text, drawn by its
// renderer (createAdView inflates the ViewBinder layout, renderAdView fills title, text and call to action).
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeAd {
    private final MoPubStaticNativeAdRenderer renderer;

    NativeAd(MoPubStaticNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    public String getTitle() {
        return "Sample ad";
    }

    public String getText() {
        return "Sample ad text";
    }

    public String getCallToAction() {
        return "Install";
    }

    public View createAdView(Context context, ViewGroup parent) {
        return renderer.createAdView(context, parent);
    }

    public void renderAdView(View view) {
        renderer.renderAdView(view, this);
    }
}
