// Stand-in for MoPub's MoPubNative (com.mopub.nativeads.MoPubNative): makeRequest() answers (posted) as MoPub.fill says;
// a filled answer is a MoPub static native ad drawn by the registered MoPubStaticNativeAdRenderer.
package com.mopub.nativeads;

import android.content.Context;

import com.mopub.common.MoPub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MoPubNative {
    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private final MoPubNativeNetworkListener listener;
    private final List<MoPubAdRenderer> renderers = new ArrayList<>();

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.listener = listener;
    }

    /**
     * The extras are dropped here. MoPub hands local extras on to the ad network adapters it
     * loads.
     */
    public void setLocalExtras(Map<String, Object> localExtras) {
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        renderers.add(renderer);
    }

    public void makeRequest() {
        MoPub.post(() -> {
            for (MoPubAdRenderer renderer : renderers) {
                if (MoPub.fill && renderer instanceof MoPubStaticNativeAdRenderer) {
                    listener.onNativeLoad(new NativeAd((MoPubStaticNativeAdRenderer) renderer));
                    return;
                }
            }
            listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
        });
    }
}
