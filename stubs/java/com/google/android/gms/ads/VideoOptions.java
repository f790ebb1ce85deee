// Stand-in for Google Mobile Ads' VideoOptions (com.google.android.gms.ads.VideoOptions) and its Builder. The built
// options keep nothing.
package com.google.android.gms.ads;

public class VideoOptions {
    private VideoOptions() {
    }

    public static class Builder {
        public boolean startMuted = true;

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
