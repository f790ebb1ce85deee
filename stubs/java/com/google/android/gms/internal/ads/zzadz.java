// Stand-in for Google Mobile Ads' internal zzadz (com.google.android.gms.internal.ads.zzadz): the native-ad options
// (NativeAdOptions) as handed to the ad loader builder, which ignores them.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class zzadz {
    public zzadz(NativeAdOptions options) {
    }
}
