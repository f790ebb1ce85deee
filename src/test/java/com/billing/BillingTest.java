/*
 * Exercises BillingManager, AdManager's ad-free check and the billing screens. Before starting
 * screens, the tests set static fields of c and, through setUpBilling, a billing service entry
 * that the package manager can resolve. MainActivity's start sets up the billing processor only
 * when both are in place. The tests then go through the exit dialog's remove-ads view, the
 * paywall, purchase refreshes and the subscription details screen. resetBilling clears c and nulls
 * the BillingManager singleton after each test, so each test starts from a manager that has not
 * been set up.
 */
package com.billing;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.norvalia.statusapp.Activity.MainActivity;
import com.norvalia.statusapp.TestSupport;
import com.statusmaker.vidx.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ads.AdManager;
import app.billing.BillingManager;
import g.d.a.a.a.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Billing jobs, on the processor that the home screen sets up: ad-free check and "remove ads", the paywall, the
 *  subscription details screen. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @After
    public void resetBilling() {
        c.reset();
        // Nulling the singleton keeps getInstance from handing the previous test's manager, with
        // its processor, to the next test.
        BillingManager.instance = null;
    }

    /** The store's billing service resolves and is available, so the home screen sets up the processor when it starts. */
    public static void setUpBilling() {
        // Both steps are needed: ConsentTest shows that with this flag alone, and no resolvable
        // service, the processor stays null.
        c.serviceAvailable = true;
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "InAppBillingService";
        // Registers the entry for exactly this action and package, so only a query for that bind
        // intent aimed at that package resolves to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), info);
    }

    /**
     * Back on the home screen opens the exit dialog; its native ad view lives in AdManager's
     * loader, and the remove-ads button inside it is found by its tag.
     */
    private static View exitDialogRemoveAds(MainActivity main) {
        main.onBackPressed();
        return AdManager.getInstance().loader.findViewById(R.id.rootNativeAdView).findViewWithTag("remove_ads");
    }

    @Test
    public void removeAdsFromHomeScreenOpensPaywallThatSubscribes() throws Exception {
        setUpBilling();
        // Only the monthly product has a store price, so the paywall shows "$1.99/month" and falls
        // back to "-" for the annual one.
        c.storePrices.put("monthly_subscription", "$1.99");
        MainActivity main = TestSupport.launchMain();
        assertTrue(BillingManager.getInstance().billingProcessor.isInitialized());
        View removeAds = exitDialogRemoveAds(main);
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        removeAds.performClick();
        ActivityController<FeatureExplainerBillingActivity> controller = TestSupport.start(FeatureExplainerBillingActivity.class);
        FeatureExplainerBillingActivity paywall = controller.get();
        assertEquals("file:///android_asset/premium_feature_explainer.html",
                shadowOf(paywall.webView).getLastLoadedUrl());
        assertEquals("$1.99/month", ((TextView) paywall.findViewById(R.id.monthly_price)).getText().toString());
        assertEquals("-", ((TextView) paywall.findViewById(R.id.annual_price)).getText().toString());
        View alreadySubscribed = paywall.findViewById(R.id.already_subscribed);
        assertEquals(View.GONE, alreadySubscribed.getVisibility());

        // unpaid unless the store completes a purchase: a subscribe tap reaches it and buys nothing by itself
        paywall.findViewById(R.id.subscribe_monthly).performClick();
        // The monthly tap reaches the store path but leaves isSubscribed false, because no owned
        // product or accepted licence is set yet.
        assertFalse(BillingManager.getInstance().isSubscribed());
        // With the licence accepted and the annual product owned, the annual tap makes
        // isSubscribed true right away.
        c.licenceAccepted = true;
        c.storeOwned.add("annual_subscription");
        paywall.findViewById(R.id.subscribe_annually).performClick();
        assertTrue(BillingManager.getInstance().isSubscribed());
        // Draining the looper and cycling pause/resume lets the paywall read the new state again,
        // which reveals the already-subscribed view that was GONE at first.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        controller.pause().resume();
        assertEquals(View.VISIBLE, alreadySubscribed.getVisibility());
        alreadySubscribed.performClick();
        TestSupport.follow(SubscriptionDetailsActivity.class);
    }

    @Test
    public void adFreeOnlyWhileBillingAvailableAndPremium() throws Exception {
        TestSupport.startServer();
        // No setUpBilling here: the processor stays null and the remove-ads view stays hidden.
        MainActivity unbilled = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(BillingManager.getInstance().billingProcessor);
        assertEquals(View.GONE, exitDialogRemoveAds(unbilled).getVisibility());

        setUpBilling();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdManager ads = AdManager.getInstance();
        assertFalse(ads.isAdFree());

        // Owning the product is not enough on its own; the refresh below still leaves isAdFree
        // false until the licence is accepted.
        c.storeOwned.add("monthly_subscription");
        BillingManager.getInstance().refreshPurchases();
        assertFalse("an owned purchase the licence does not verify", ads.isAdFree());

        c.licenceAccepted = true;
        BillingManager.getInstance().refreshPurchases();
        assertTrue(ads.isAdFree());
        main.onBackPressed();
        // Once ad-free, the exit dialog hides its whole native ad view, not just the remove-ads
        // button.
        assertEquals(View.GONE, AdManager.getInstance().loader.findViewById(R.id.rootNativeAdView).getVisibility());

        // isAdFree reads service availability at call time: clearing the flag turns it false with
        // no refresh in between.
        c.serviceAvailable = false;
        assertFalse(ads.isAdFree());
    }

    @Test
    public void subscriptionDetailsMarksActiveAndOpensStorePages() throws Exception {
        // Ownership and licence are set before the home screen starts, so the details screen sees
        // the annual plan as active on its first create, with no refresh call.
        c.licenceAccepted = true;
        c.storeOwned.add("annual_subscription");
        setUpBilling();
        TestSupport.startServer();
        Robolectric.buildActivity(MainActivity.class).setup();
        SubscriptionDetailsActivity details = Robolectric.buildActivity(SubscriptionDetailsActivity.class).setup().get();
        TextView month = details.findViewById(R.id.month_status);
        TextView year = details.findViewById(R.id.year_status);
        assertEquals("Active", year.getText().toString());
        // Active is shown in green (#4CAF50) and inactive in red (#F44336).
        assertEquals(Color.parseColor("#4CAF50"), year.getCurrentTextColor());
        assertEquals("Inactive", month.getText().toString());
        assertEquals(Color.parseColor("#F44336"), month.getCurrentTextColor());

        details.findViewById(R.id.monthly_sub).performClick();
        // Each plan row opens the store's subscription management page with its own product id and
        // this app's package as query parameters.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=monthly_subscription&package=com.statusmaker.vidx",
                shadowOf(details).getNextStartedActivity().getDataString());
        details.findViewById(R.id.yearly_sub).performClick();
        assertTrue(shadowOf(details).getNextStartedActivity().getDataString().contains("sku=annual_subscription"));
        details.findViewById(R.id.click_here).performClick();
        // click_here opens the same management page without any product or package.
        Intent store = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", store.getDataString());
        // Each tap started exactly one activity: after the three reads, the queue is empty.
        assertNull(shadowOf(details).getNextStartedActivity());
    }
}
