// Stand-in for MoPub's SDK entry (com.mopub.common.MoPub): initializeSdk completes (posted) successfully. Holds this
// stand-in's test switch `MoPub.fill` (default false): while false every MoPub load (natives, interstitials) answers
// "no fill"; a test sets it true to make loads succeed. Answers are posted on the main looper, like a network answer.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    public static boolean fill;

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        post(() -> {
            if (listener != null) listener.onInitializationFinished();
        });
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
