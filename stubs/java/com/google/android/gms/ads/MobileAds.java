// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads.MobileAds); the app reaches its statics through
// the shrunk g.n.b.b.m2.d0. Holds this stand-in's test switch `MobileAds.fill` (default false): while false every
// AdMob / Google Ad Manager load answers "no fill" (error code 3); a test sets it true to make loads succeed.
package com.google.android.gms.ads;

public class MobileAds {
    public static boolean fill;
}
