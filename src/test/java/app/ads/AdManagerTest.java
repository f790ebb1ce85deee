/*
 * Robolectric tests of AdManager's interstitial, banner and native paths over several network
 * orders. Static fill flags on the network SDK classes decide whether a network returns an ad, and
 * fill() maps a network name to its flag. The shared AdManager instance and the controller
 * singletons keep state between tests. reset() therefore runs before and after each test: it
 * zeroes the pacing counters, clears the callback queue and billing state, and initialises again
 * with MOPUB alone. TestSupport.idle takes milliseconds, and runs counts how often each callback
 * passed to showInterstitial has run.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ads.FakeInterActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.mopub.common.MoPub;
import com.statusmaker.vidx.R;

import com.norvalia.statusapp.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.Callable;

import ads.core.CallableQueue;
import ads.facebook.FacebookAdController;
import app.ads.core.google.AdManagerController;
import app.ads.core.google.AdMobController;
import app.ads.core.mopub.MoPubAdController;
import app.billing.BillingManager;
import g.d.a.a.a.c;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The singleton, so its fields carry over from test to test unless reset clears them.
     */
    private final AdManager manager = AdManager.getInstance();
    private final int[] runs = new int[2];

    @Before
    @After
    public void reset() {
        AudienceNetworkAds.fill = MoPub.fill = MobileAds.fill = false;
        FacebookAdController.instance = null; // no ad left loaded: init makes the controllers again
        MoPubAdController.instance = null;
        AdMobController.instance = null;
        AdManagerController.instance = null;
        // Zeroed so a show from an earlier test does not keep the interval.
        manager.pendingDelayedRequests = 0;
        manager.lastInterstitialTime = 0;
        CallableQueue.getInstance().callbacks.clear();
        c.reset();
        BillingManager.instance = null;
        AdManager.networkOrder = Arrays.asList("MOPUB");
        manager.init(app, false);
    }

    @Test
    public void interstitialOnEachOrderRunsTheCallbackOnceAfterItIsDismissed() {
        // {network that fills, order}; the mixed one passes an "NA" placement and a network with no fill
        String[][] cases = {{"ADMANAGER", "FAN_BKP,MOPUB,ADMANAGER"}, {"MOPUB", "MOPUB"}, {"FAN", "FAN"},
                {"ADMOB", "ADMOB"}};
        for (String[] order : cases) {
            String name = order[1];
            AdManager.networkOrder = Arrays.asList(name.split(","));
            manager.init(app, false);
            fill(order[0], true);
            // Each case loads first, then idles so the fill is in before showInterstitial is
            // called.
            manager.loadInter(0, "test");
            TestSupport.idle(0);
            runs[0] = 0;
            manager.showInterstitial(count(0), false, name);
            // Right after the call the ad is on screen, one delayed load is pending and the
            // callback has not run; by the next idle(0) it has run exactly once.
            assertTrue(name, manager.interOnScreen && manager.pendingDelayedRequests == 1 && runs[0] == 0);
            TestSupport.idle(0);
            assertEquals(name, 1, runs[0]);
            TestSupport.idle(16000); // the 5 s timeout finds nothing left; the delayed load (inter_interval / 2) runs
            assertEquals(name, 1, runs[0]);
            assertEquals(name, 0, manager.pendingDelayedRequests);
            // Turned off so that in the next case only that case's network fills.
            fill(order[0], false);
        }
        // an ad was just shown: a call that keeps the interval runs its callback at once, with no ad
        manager.showInterstitial(count(1), true, "interval");
        assertEquals(1, runs[1]);
        // No activity was started, so no ad was shown for this call.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void callbackRunsByTheTimeoutWhenNoAdComesAndAtOnceWhenAdFree() {
        // no fill: the fake interstitial is asked for but never comes on screen, so the timeout runs the callback
        manager.showInterstitial(count(0), false, "no fill");
        // FakeInterActivity is the activity started when no network fills.
        assertEquals(FakeInterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // 4900 ms pass with no callback; the further 100 ms reaches the 5000 ms timeout, which
        // runs it once.
        TestSupport.idle(4900);
        assertEquals(0, runs[0]);
        TestSupport.idle(100);
        assertEquals(1, runs[0]);

        c.serviceAvailable = c.licenceAccepted = true;
        c.storeOwned.add("monthly_subscription");
        c billing = BillingManager.getInstance().billingProcessor = new c(app, "key", null);
        billing.d();
        billing.loadOwnedPurchasesFromGoogle();
        // With the monthly subscription loaded as owned, the callback runs inside this call; the
        // 6000 ms idle then shows that no timeout runs it a second time.
        manager.showInterstitial(count(1), false, "ad-free");
        assertEquals(1, runs[1]);
        TestSupport.idle(6000);
        assertArrayEquals(new int[]{1, 1}, runs);
    }

    @Test
    public void bannersAndNativesFillTheSlotOnEachNetworkAndFailThroughEveryLevelWithoutFill() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String network : new String[]{"FAN", "MOPUB", "ADMOB", "ADMANAGER"}) {
            AdManager.networkOrder = Arrays.asList(network);
            manager.init(app, false);
            fill(network, true);
            manager.preloadBanner(0, activity);
            manager.preloadNative(0, activity);
            TestSupport.idle(0);
            // Each slot is a freshly inflated layout with no parent.
            View banner = slot(R.layout.include_banner_ad), nativeAd = slot(R.layout.include_native_ad);
            // Renders the index-0 ads preloaded above into the slots; assertAd checks that the
            // shimmer is gone and the ad's views are inside.
            manager.renderPreloadedBanner(0, activity, banner);
            manager.renderPreloadedNative(0, activity, nativeAd);
            assertAd(network, banner, R.id.banner_container);
            assertAd(network, nativeAd, R.id.fl_adplaceholder);

            manager.loadBanner(activity, banner = slot(R.layout.include_banner_ad), 0);
            manager.loadNative(activity, nativeAd = slot(R.layout.include_native_ad), 0);
            // Live loads show the shimmer at once; the ad replaces it only after idling.
            assertEquals(network, View.VISIBLE, banner.findViewById(R.id.shimmer_container).getVisibility());
            assertEquals(network, View.VISIBLE, nativeAd.findViewById(R.id.shimmer_container).getVisibility());
            TestSupport.idle(0);
            assertAd(network, banner, R.id.banner_container);
            assertAd(network, nativeAd, R.id.fl_adplaceholder);
            fill(network, false);
        }
        // no fill: each level fails to the next, then the live load after the last level hides the slot
        reset();
        AdManager.networkOrder = Arrays.asList("FAN", "MOPUB", "ADMOB", "ADMANAGER");
        manager.init(app, false);
        View banner = slot(R.layout.include_banner_ad), nativeAd = slot(R.layout.include_native_ad);
        manager.renderPreloadedBanner(0, activity, banner);
        manager.renderPreloadedNative(0, activity, nativeAd);
        TestSupport.idle(0);
        // Without fill, the banner hides only its container, while the native hides the whole
        // slot.
        assertEquals(View.GONE, banner.findViewById(R.id.banner_container).getVisibility());
        assertEquals(View.GONE, nativeAd.getVisibility());

        // with no view, the slot is looked up in the activity, down to the last level
        Activity bannerHost = host(R.layout.include_banner_ad), nativeHost = host(R.layout.include_native_ad);
        // host() set each activity's content to the slot layout, so the lookup by id finds it; the
        // banner is rendered from preload, while the native is loaded live.
        manager.renderPreloadedBanner(0, bannerHost, null);
        manager.loadNative(nativeHost, null, 0);
        TestSupport.idle(0);
        assertEquals(View.GONE, bannerHost.findViewById(R.id.banner_container).getVisibility());
        assertEquals(View.GONE, nativeHost.findViewById(R.id.shimmer_container).getVisibility());
    }

    private static Activity host(int layout) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(layout);
        return activity;
    }

    private Callable<Void> count(int i) {
        // Each call adds one to runs[i], so a count of 1 means the callback ran exactly once.
        return () -> {
            runs[i]++;
            return null;
        };
    }

    private static void fill(String network, boolean on) {
        // ADMOB, ADMANAGER and any other name share the MobileAds flag, so filling one fills them
        // all.
        if (network.equals("FAN")) AudienceNetworkAds.fill = on;
        else if (network.equals("MOPUB")) MoPub.fill = on;
        else MobileAds.fill = on;
    }

    private View slot(int layout) {
        return LayoutInflater.from(app).inflate(layout, null);
    }

    // the shimmer is gone and the ad's own views (with the stand-ins' sample text) are in the slot
    private static void assertAd(String network, View slot, int adContainer) {
        assertEquals(network, View.GONE, slot.findViewById(R.id.shimmer_container).getVisibility());
        assertTrue(network, text(slot.findViewById(adContainer)).contains("Sample"));
    }

    private static String text(View view) {
        // Collects all TextView text depth first: a container holding TextViews "Sample" and "Ad"
        // gives "SampleAd", and any other view adds nothing.
        String all = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            all += text(((ViewGroup) view).getChildAt(i));
        return all;
    }
}
