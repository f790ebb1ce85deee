package com.evranix;

import android.app.AlertDialog;

import com.norvalia.statusapp.Activity.MainActivity;
import com.norvalia.statusapp.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.billing.BillingManager;
import g.d.a.a.a.c;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** GDPR base activities: consent setup and check on create; the billing variant, which the home screen extends. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @After
    public void resetBilling() {
        c.reset();
        BillingManager.instance = null;
    }

    @Test
    public void consentIsAskedWithThePrivacyPolicy() {
        Robolectric.buildActivity(GDPRAppCompatActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("http://localhost:18080/privacy.html"));
    }

    @Test
    public void homeScreenAsksConsentAndSetsUpBillingOnlyWhenServiceResolves() throws Exception {
        // billing not enabled: nothing set up, consent asked on the first start, the main screen loads behind it
        TestSupport.startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        TestSupport.waitFor(() -> main.videoList != null && main.videoList.size() > 0);
        assertNull(BillingManager.getInstance().billingProcessor);
        assertNull(BillingManager.getInstance().preferences);

        // enabled, but no billing service resolves: preferences only
        c.serviceAvailable = true;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(BillingManager.getInstance().billingProcessor);
        assertNotNull(BillingManager.getInstance().editor);
    }
}
