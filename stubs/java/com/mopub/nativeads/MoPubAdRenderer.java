// Stand-in for MoPub's MoPubAdRenderer (com.mopub.nativeads.MoPubAdRenderer): what MoPubNative.registerAdRenderer takes.
package com.mopub.nativeads;

public interface MoPubAdRenderer {
}
