package com.ads;

/**
 * Back on the fake interstitial: does nothing, so the ad is closed only with its close button.
 */
public class BackPressHandler {

    public static void handle() {
    }
}
