// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads.MobileAds): setRequestConfiguration (nothing
// here reads the configuration) and initialize, which completes (posted) successfully. Holds this stand-in's test
// switch `MobileAds.fill` (default false): while false every AdMob / Google Ad Manager load answers "no fill" (error
// code 3); a test sets it true to make loads succeed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    public static boolean fill;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    public static void initialize(Context context, Runnable onInitialized) {
        if (onInitialized != null) new Handler(Looper.getMainLooper()).post(onInitialized);
    }
}
