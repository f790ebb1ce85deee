// Stand-in for KProgressHUD (com.kaopiz.kprogresshud.KProgressHUD), determinate style: a dialog with a progress bar
// (max maxProgress, dismissed on reaching it when autoDismiss is set).
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class KProgressHUD {
    public final ProgressDialog progressDialog;
    public boolean autoDismiss = true;
    public int maxProgress = 100;

    public KProgressHUD(Context context) {
        progressDialog = new ProgressDialog(context);
    }

    public KProgressHUD show() {
        progressDialog.show();
        return this;
    }

    public void dismiss() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public class ProgressDialog extends Dialog {
        public Determinate determinateView;

        public ProgressDialog(Context context) {
            super(context);
            ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(maxProgress);
            bar.setPadding(48, 48, 48, 48);
            setContentView(bar);
            setCancelable(false);
            // This only moves the bar. Unlike KProgressHUD, reaching maxProgress never dismisses
            // the dialog, even when autoDismiss is set.
            determinateView = bar::setProgress;
        }
    }
}
