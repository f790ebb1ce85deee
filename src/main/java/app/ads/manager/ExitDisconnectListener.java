package app.ads.manager;

import android.view.View;

import app.ads.AdManager;

import com.norvalia.statusapp.Activity.MainActivity;

/**
 * The exit dialog's confirm button: closes the dialog and leaves the app.
 */
public class ExitDisconnectListener implements View.OnClickListener {
    public final AdManager adManager;
    public final MainActivity activity;

    public ExitDisconnectListener(AdManager adManager, Object extra, MainActivity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        adManager.loader.dismiss();
        activity.finishAffinity();
    }
}
