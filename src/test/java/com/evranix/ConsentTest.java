package com.evranix;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.billing.BillingTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.billing.BillingManager;
import g.d.a.a.a.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** GDPR base activities: consent asked once and remembered; the billing variant's setup. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @After
    public void resetBilling() {
        c.reset();
        BillingManager.instance = null;
    }

    @Test
    public void consentIsAskedOnceAndRemembered() {
        ActivityController<GDPRAppCompatActivity> first = Robolectric.buildActivity(GDPRAppCompatActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("http://localhost:18080/privacy.html"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        first.pause().stop().destroy();
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("gdpr_consent", 0).getBoolean("consent", true));

        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(GDPRAppCompatActivity.class).setup();
        Robolectric.buildActivity(GDPRAppCompatActivityWithBilling.class).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void withBillingSetsUpProcessorOnlyWhenServiceResolves() {
        // billing not enabled: nothing set up, consent still asked
        Robolectric.buildActivity(GDPRAppCompatActivityWithBilling.class).setup();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(BillingManager.getInstance().billingProcessor);
        assertNull(BillingManager.getInstance().preferences);

        // enabled, but no billing service resolves: preferences only
        c.serviceAvailable = true;
        Robolectric.buildActivity(GDPRAppCompatActivityWithBilling.class).setup();
        assertNull(BillingManager.getInstance().billingProcessor);
        assertNotNull(BillingManager.getInstance().editor);

        BillingTest.setUpBilling();
        assertTrue(BillingManager.getInstance().billingProcessor.isInitialized());
    }
}
