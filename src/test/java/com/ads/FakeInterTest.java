/*
 * Checks the screen that AdManager.showInterstitial leads to in these tests. Without a filled
 * native ad, the screen shows the app's branding, ignores back, and finishes itself about three
 * seconds in. With MoPub.fill set, a native ad fills it, and it stays open until its close button
 * is clicked. The runs counter shows that the callback given to showInterstitial runs once per
 * screen, when that screen is destroyed, and not again from a leftover timer. reset runs before
 * and after each test to clear the shared singletons.
 */
package com.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mopub.common.MoPub;
import com.norvalia.statusapp.TestSupport;
import com.statusmaker.vidx.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ads.core.CallableQueue;
import app.ads.AdManager;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FakeInterTest {
    private final AdManager manager = AdManager.getInstance();
    /**
     * A one-element array, so the lambda in showFakeInter can increment a count that the test
     * reads.
     */
    private final int[] runs = {0};

    /**
     * Runs both before and after the test, because AdManager and CallableQueue are process-wide
     * singletons whose pending counts and queued callbacks would otherwise leak between tests.
     */
    @Before
    @After
    public void reset() {
        TestSupport.idle(0); // the app's own MoPub init answers before a test lets the network fill
        MoPub.fill = false;
        manager.pendingDelayedRequests = 0;
        manager.lastInterstitialTime = 0;
        CallableQueue.getInstance().callbacks.clear();
    }

    @Test
    public void closesAfterThreeSecondsWithoutANativeAndOnItsCloseButtonWithOne() {
        ActivityController<FakeInterActivity> fake = showFakeInter();
        FakeInterActivity screen = fake.get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.branding).getVisibility());
        assertEquals(screen.getString(R.string.app_name), ((TextView) screen.findViewById(R.id.branding_title)).getText().toString());
        assertNotNull(((ImageView) screen.findViewById(R.id.branding_icon)).getDrawable());
        // Back is pressed first to show it does not close the screen early.
        screen.onBackPressed();
        // At 2900 ms the screen is still open; 200 ms more (3100 ms in total) passes the timeout
        // and it finishes.
        TestSupport.idle(2900);
        assertFalse(screen.isFinishing());
        TestSupport.idle(200);
        assertTrue(screen.isFinishing());
        // Finishing alone does not run the callback; it runs only once the activity is destroyed.
        assertEquals(0, runs[0]);
        fake.pause().stop().destroy();
        assertEquals(1, runs[0]);
        // Idling well past any remaining timer shows that the callback does not run a second time.
        TestSupport.idle(5000);
        assertEquals(1, runs[0]);

        MoPub.fill = true; // a native fills the slot: the screen stays, and no timeout runs while it is up
        fake = showFakeInter();
        screen = fake.get();
        // Six seconds is past the three-second timeout, so a still-open screen shows that no
        // timeout was set while the native was up.
        TestSupport.idle(6000);
        assertFalse(screen.isFinishing());
        assertEquals(1, runs[0]);
        assertEquals("Sample ad", ((TextView) screen.findViewById(R.id.native_title)).getText().toString());
        screen.findViewById(R.id.ad_close).performClick();
        assertTrue(screen.isFinishing());
        fake.pause().stop().destroy();
        assertEquals(2, runs[0]);
    }

    private ActivityController<FakeInterActivity> showFakeInter() {
        manager.showInterstitial(() -> {
            runs[0]++;
            return null;
        }, false, "test");
        return TestSupport.start(FakeInterActivity.class);
    }
}
