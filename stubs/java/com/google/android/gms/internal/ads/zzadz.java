// Stand-in for Google Mobile Ads' internal zzadz (com.google.android.gms.internal.ads.zzadz): the native-ad options
// (g.n.b.d.a.u.b, NativeAdOptions) as handed to the ad loader builder, which ignores them.
package com.google.android.gms.internal.ads;

public class zzadz {
    public zzadz(g.n.b.d.a.u.b options) {
    }
}
