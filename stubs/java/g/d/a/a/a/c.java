// Stand-in for anjlab In-App Billing's BillingProcessor (com.anjlab.android.iab.v3.BillingProcessor, shrunk as
// g.d.a.a.a.c). No app store here: by default the billing service is unavailable, the licence key never verifies a
// purchase, the store owns nothing and lists nothing, so the app stays unpaid.
// Test switches (only a test's own call changes them; reset() restores the defaults):
//   c.serviceAvailable  - the store's billing service is present
//   c.licenceAccepted   - the licence key verifies the store's purchases
//   c.storeOwned        - product ids the store says the user owns
//   c.storePrices       - product id -> price text of the store's listing
// subscribe() grants nothing by itself: it only reports a purchase the store already owns and the licence verifies.
package g.d.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class c {

    public static boolean serviceAvailable = false;

    public static boolean licenceAccepted = false;

    public static final Set<String> storeOwned = new HashSet<>();

    public static final Map<String, String> storePrices = new HashMap<>();

    public static Date h = new Date(0);

    public final b e;

    private final String licenseKey;

    private final c_2 handler;

    private boolean initialized;

    public c(Context context, String licenseKey, c_2 handler) {
        this.licenseKey = licenseKey;
        this.handler = handler;
        e = new b(context.getApplicationContext(), "subscriptions.v2_6");
    }

    public static void reset() {
        serviceAvailable = false;
        licenceAccepted = false;
        storeOwned.clear();
        storePrices.clear();
    }

    public static boolean isIabServiceAvailable(Context context) {
        return serviceAvailable;
    }

    public void d() {
        initialized = serviceAvailable;
    }

    public boolean isInitialized() {
        return initialized && serviceAvailable;
    }

    private boolean verified(String productId) {
        return licenseKey != null && licenceAccepted && storeOwned.contains(productId);
    }

    public boolean loadOwnedPurchasesFromGoogle() {
        if (!isInitialized())
            return false;
        e.clear();
        for (String productId : storeOwned)
            if (verified(productId))
                e.put(new TransactionDetails(productId, new Date()));
        return true;
    }

    public boolean isSubscribed(String productId) {
        e.h();
        return e.b.containsKey(productId);
    }

    public SkuDetails getSubscriptionListingDetails(String productId) {
        if (!isInitialized() || !storePrices.containsKey(productId))
            return null;
        return new SkuDetails(storePrices.get(productId));
    }

    public boolean subscribe(Activity activity, final String productId) {
        if (!isInitialized())
            return false;
        if (verified(productId)) {
            final TransactionDetails details = new TransactionDetails(productId, new Date());
            e.put(details);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    handler.onProductPurchased(productId, details);
                }
            });
        }
        return true;
    }

    public interface c_2 {
        void onProductPurchased(String productId, TransactionDetails details);
    }
}
