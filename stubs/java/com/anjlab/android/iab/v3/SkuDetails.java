// Stand-in for anjlab In-App Billing's SkuDetails (com.anjlab.android.iab.v3.SkuDetails): a store listing of one
// product; `s` is the price text shown by the paywall.
package com.anjlab.android.iab.v3;

public class SkuDetails {

    public final String s;

    public SkuDetails(String s) {
        this.s = s;
    }
}
