/*
 * Sends download progress to a KProgressHUD that shows a determinate progress view. When
 * auto-dismiss is on, it closes the dialog once the percent reaches the HUD's maximum.
 */
package app.player.listeners;

import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.kaopiz.kprogresshud.Determinate;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.norvalia.statusapp.Activity.PlayVideoActivity;

public class ProgressDialogListener implements OnProgressListener {

    public final KProgressHUD dialogHolder;

    //region Constructors

    public ProgressDialogListener(PlayVideoActivity activity, KProgressHUD dialogHolder) {
        super();
        this.dialogHolder = dialogHolder;
    }

    //endregion

    @Override
    public void onProgress(Progress progress) {
        // Integer percent, e.g. 30 of 120 bytes gives 25.
        long progre = progress.currentBytes * 100 / progress.totalBytes;
        int percent = (int) progre;
        KProgressHUD.ProgressDialog progressDialog = dialogHolder.progressDialog;
        Determinate determinate = progressDialog.determinateView;
        // Without a determinate view the percent is dropped, and the auto-dismiss check is skipped
        // as well.
        if (determinate != null) {
            determinate.setProgress(percent);
            // close automatically once the maximum progress is reached
            if (dialogHolder.autoDismiss && percent >= dialogHolder.maxProgress) {
                progressDialog.dismiss();
            }
        }
    }
}
