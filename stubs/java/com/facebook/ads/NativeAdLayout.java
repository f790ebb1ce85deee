// Stand-in for Facebook Audience Network's NativeAdLayout (com.facebook.ads.NativeAdLayout): the container a native ad is laid out in.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }
}
