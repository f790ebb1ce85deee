/*
 * Lazily created singleton around one billingProcessor field that is assigned from outside. Each
 * instance method checks that field for null first, so until it is set the subscription checks
 * give false, the details lookup gives null, and refresh and subscribe do nothing. The static
 * checks need only a context, not the singleton.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.anjlab.android.iab.v3.SkuDetails;

import g.d.a.a.a.c;

/**
 * Holds the billing processor that GDPRAppCompatActivityWithBilling sets up and answers the
 * subscription questions of the app through it. Premium means one of the two subscriptions is
 * owned.
 */
public class BillingManager {

    public static String TAG = BillingManager.class.getSimpleName();
    public static BillingManager instance;

    public c billingProcessor;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    /**
     * Creates the instance on the first call only; later calls return the same object.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public static boolean isAvailable(Context context) {
        return c.isIabServiceAvailable(context);
    }

    public static boolean isEnabled(Context context) {
        return isAvailable(context);
    }

    /**
     * Monthly is asked first and annual only when monthly is not owned; a null processor
     * short-circuits to false before either id is queried.
     */
    public boolean isSubscribed() {
        return billingProcessor != null && (billingProcessor.isSubscribed("monthly_subscription")
                || billingProcessor.isSubscribed("annual_subscription"));
    }

    public boolean isPremium() {
        return isSubscribed();
    }

    public void refreshPurchases() {
        if (billingProcessor != null) {
            billingProcessor.loadOwnedPurchasesFromGoogle();
        }
    }

    public SkuDetails getSubscriptionDetails(String productId) {
        return billingProcessor == null ? null : billingProcessor.getSubscriptionListingDetails(productId);
    }

    /**
     * Without a processor nothing happens, and the caller gets no error.
     */
    public void subscribe(Activity activity, String productId) {
        if (billingProcessor != null) {
            billingProcessor.subscribe(activity, productId);
        }
    }
}
