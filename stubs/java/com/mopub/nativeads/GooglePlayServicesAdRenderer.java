// Stand-in for MoPub's Google adapter renderer (com.mopub.nativeads.GooglePlayServicesAdRenderer). The stand-in MoPub
// serves only MoPub static ads, so this renderer is registered but never draws.
package com.mopub.nativeads;

public class GooglePlayServicesAdRenderer implements MoPubAdRenderer {
    public GooglePlayServicesAdRenderer(GooglePlayServicesViewBinder binder) {
    }
}
