package app.player.listeners;

import com.kaopiz.kprogresshud.Determinate;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.norvalia.statusapp.Activity.PlayVideoActivity;

/**
 * Pushes the download percent into dialogHolder's dialog field e, when that field is set.
 */
public class ProgressDialogListener implements g.i.e_2 {

    public final KProgressHUD dialogHolder;

    //region Constructors

    public ProgressDialogListener(PlayVideoActivity activity, KProgressHUD dialogHolder) {
        super();
        this.dialogHolder = dialogHolder;
    }

    //endregion

    @Override
    public void a(g.i.h_2 progress) {
        // Integer percent, e.g. e=30, f=120 gives 25.
        long progre = progress.e * 100 / progress.f;
        int percent = (int) progre;
        KProgressHUD.ProgressDialog progressDialog = dialogHolder.progressDialog;
        Determinate determinate = progressDialog.determinateView;
        if (determinate != null) {
            determinate.setProgress(percent);
            // close automatically once the maximum progress is reached
            if (dialogHolder.autoDismiss && percent >= dialogHolder.maxProgress) {
                progressDialog.dismiss();
            }
        }
    }
}
