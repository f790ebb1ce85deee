/*
 * Base class for billing-aware screens. It registers itself as AdManager's current activity, and
 * it asks BillingManager to refresh purchases on every resume and after each purchase callback.
 */
package com.billing;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.TransactionDetails;

import app.ads.AdManager;
import app.billing.BillingManager;

import g.d.a.a.a.c;

public class BillingEnabledActivity extends AppCompatActivity implements c.c_2 {

    public static String TAG = BillingEnabledActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        AdManager.getInstance().setCurrentActivity(this);
    }

    @Override
    public void onResume() {
        // The refresh is requested before super.onResume, so it comes ahead of any subclass
        // onResume work.
        BillingManager.getInstance().refreshPurchases();
        super.onResume();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        Log.d(TAG, "onProductPurchased");
        BillingManager.getInstance().refreshPurchases();
    }

}
