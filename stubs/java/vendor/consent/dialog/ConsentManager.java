// Stand-in for the GDPR dialog library's GDPR manager (com.michaelflisar.gdprdialog.GDPR, as
// vendor.consent.dialog.ConsentManager): asks for consent once with a plain AlertDialog and keeps the answer in the
// SharedPreferences file "gdpr_consent" (boolean "consent"); once answered it never asks again.
package vendor.consent.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.michaelflisar.gdprdialog.GDPRSetup;

public class ConsentManager {

    public static final String PREFERENCES = "gdpr_consent";

    public static final String KEY_CONSENT = "consent";

    private static final ConsentManager instance = new ConsentManager();

    private boolean initialized;

    public static ConsentManager getInstance() {
        return instance;
    }

    public void init() {
        initialized = true;
    }

    /**
     * Shows its own dialog and stores the answer without telling the activity, unlike the library,
     * where this call reports the consent state to the activity's callback, which then shows the
     * dialog.
     */
    public void checkIfNeedsToBeShown(AppCompatActivity activity, GDPRSetup setup) {
        final SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, 0);
        if (!initialized || preferences.contains(KEY_CONSENT))
            return;
        String message = "We and our ad partners (" + TextUtils.join(", ", setup.publisherIds)
                + ") use data from this device to show ads. Do you agree?"
                + (setup.privacyPolicyUrl == null ? "" : "\n\nPrivacy policy: " + setup.privacyPolicyUrl);
        new AlertDialog.Builder(activity, setup.customDialogTheme)
                .setTitle("Your privacy")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Agree", new Answer(preferences, true))
                .setNegativeButton("No, thanks", new Answer(preferences, false))
                .show();
    }

    private static class Answer implements DialogInterface.OnClickListener {

        private final SharedPreferences preferences;

        private final boolean consent;

        Answer(SharedPreferences preferences, boolean consent) {
            this.preferences = preferences;
            this.consent = consent;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            preferences.edit().putBoolean(KEY_CONSENT, consent).apply();
        }
    }

    public interface Callback {
    }
}
