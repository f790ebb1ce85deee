// Stand-in for MoPub's SdkConfiguration (com.mopub.common.SdkConfiguration): what the SDK is initialised with, made
// for an ad unit (the stand-in SDK keeps nothing of it).
package com.mopub.common;

public class SdkConfiguration {
    private SdkConfiguration() {
    }

    public static class Builder {
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
