// Stand-in for MoPub's MoPubErrorCode (com.mopub.mobileads.MoPubErrorCode).
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
