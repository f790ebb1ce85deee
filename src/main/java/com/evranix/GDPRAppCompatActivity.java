/*
 * Activity base that, on creation, builds a consent-dialog setup with the privacy policy URL and a
 * custom dialog theme, keeps it in gdprSetup, and hands it to the ConsentManager singleton, which
 * decides whether the dialog needs to be shown.
 */
package com.evranix;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.michaelflisar.gdprdialog.GDPRSetup;
import com.statusmaker.vidx.R;

import app.ads.AdManager;
import vendor.consent.dialog.ConsentManager;
import vendor.consent.dialog.LocationCheck;

public class GDPRAppCompatActivity extends AppCompatActivity implements ConsentManager.Callback {

    public static String TAG = GDPRAppCompatActivity.class.getSimpleName();

    public GDPRSetup gdprSetup;

    public final void setupGDPR() {
        Log.d(TAG, "setupGDPR");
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
        // Location checks are attached only outside debug mode, and a null default list becomes an
        // empty array.
        if (!AdManager.debug) {
            LocationCheck[] checks = LocationCheck.DEFAULT;
            setup.locationChecks = checks == null ? new LocationCheck[0] : checks;
        }

        // init runs on the singleton before the show check, which receives this activity along
        // with the setup.
        ConsentManager.getInstance().init();
        ConsentManager.getInstance().checkIfNeedsToBeShown(this, setup);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupGDPR();
    }


}
