/*
 * Activity base that, on creation, first prepares the BillingManager singleton when billing is
 * enabled and then runs the same consent setup as the plain activity, storing the GDPRSetup in
 * gdprSetup and passing it to ConsentManager.
 */
package com.evranix;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;

import com.billing.BillingEnabledActivity;
import com.michaelflisar.gdprdialog.GDPRSetup;
import com.statusmaker.vidx.R;

import g.d.a.a.a.c;
import app.ads.AdManager;
import app.billing.BillingManager;
import vendor.consent.dialog.ConsentManager;
import vendor.consent.dialog.LocationCheck;

import java.util.Date;
import java.util.List;

public class GDPRAppCompatActivityWithBilling extends BillingEnabledActivity implements ConsentManager.Callback {

    public static String TAG2 = GDPRAppCompatActivityWithBilling.class.getSimpleName();

    public GDPRSetup gdprSetup;

    public final void setupGDPR() {
        Log.d(TAG2, "setupGDPR");
        GDPRSetup setup = new GDPRSetup(null, null, null, null, null, null, null);
        setup.withPrivacyPolicy(getResources().getString(R.string.privacy_policy_url));
        setup.h = false;
        setup.n = true;
        setup.o = true;
        setup.customDialogTheme = R.style.DialogThemeGDPR;
        setup.q = true;
        setup.withLoadAdMobNetworks("pub-0000000000000000");
        setup.l = false;
        gdprSetup = setup;
        // Outside debug mode, location checks are attached, with a null default list replaced by
        // an empty array.
        if (!AdManager.debug) {
            LocationCheck[] checks = LocationCheck.DEFAULT;
            setup.locationChecks = checks == null ? new LocationCheck[0] : checks;
        }

        ConsentManager.getInstance().init();
        ConsentManager.getInstance().checkIfNeedsToBeShown(this, setup);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Billing state is filled in only when BillingManager reports billing enabled for the
        // application context.
        if (BillingManager.isEnabled(getApplicationContext())) {
            BillingManager billingManager = BillingManager.getInstance();
            Log.d(BillingManager.TAG, "init");
            Date date = c.h;
            // Billing is only set up when the Play Store billing service can be resolved
            PackageManager packageManager = getPackageManager();
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // An empty or null result from the query leaves billingProcessor unset, but
            // preferences are still assigned below.
            List<ResolveInfo> list = packageManager.queryIntentServices(intent, 0);
            if (list != null && list.size() > 0) {
                Log.i(BillingManager.TAG, "service available");
                // The processor takes this activity twice with the license string in between, and
                // d() is called on it right after construction.
                billingManager.billingProcessor = new c(this, getResources().getString(R.string.play_console_license), this);
                billingManager.billingProcessor.d();
            } else {
                Log.e(BillingManager.TAG, "Billing not available");
            }
            // Mode 0 opens the billing_sharedpref file privately, and the editor is created from
            // it in either branch.
            billingManager.preferences = getSharedPreferences("billing_sharedpref", 0);
            billingManager.editor = billingManager.preferences.edit();
        }

        setupGDPR();
    }


}
