package app.ads.manager;

import android.view.View;

import app.ads.AdManager;

/**
 * The exit dialog's cancel button: closes the dialog and stays in the app.
 */
public class ExitCancelListener implements View.OnClickListener {
    public final AdManager adManager;

    public ExitCancelListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onClick(View v) {
        adManager.loader.dismiss();
    }
}
