/*
 * Handles the result of a download that is shown with a progress HUD. Either outcome shows a
 * toast, dismisses the HUD and re-enables the activity's download button, so the user can try
 * again. On success, when shouldScan is set, the file at folderPath plus fileName is handed to the
 * media scanner. ShareScanListener then opens a share chooser for it.
 */
package app.player.listeners;

import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.norvalia.statusapp.Activity.PlayVideoActivity;

import java.io.File;

public class DownloadCompleteListener implements OnDownloadListener {

    public final PlayVideoActivity activity;
    public final KProgressHUD dialog;
    public final boolean shouldScan;
    public final String folderPath;
    public final String fileName;

    //region Constructors

    public DownloadCompleteListener(PlayVideoActivity activity, KProgressHUD dialog, boolean shouldScan, String folderPath, String fileName) {
        super();
        this.activity = activity;
        this.dialog = dialog;
        this.shouldScan = shouldScan;
        this.folderPath = folderPath;
        this.fileName = fileName;
    }
    //endregion

    @Override
    public void onDownloadComplete() {
        // The button was presumably disabled when the download began; enabling it here and in
        // onError means both outcomes unlock it.
        Toast.makeText(activity, "Video Successfully Downloaded!", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        activity.downloadButton.setEnabled(true);
        if (shouldScan) {
            // For example, folder "/sdcard/Videos" and name "a.mp4" give "/sdcard/Videos/a.mp4".
            String path = folderPath + File.separator + fileName;
            try {
                // Any exception thrown while the scan starts is swallowed, so the toast and the
                // unlocked button stand but no share sheet opens.
                MediaScannerConnection.scanFile(activity, new String[]{path}, null, new ShareScanListener(activity));
            } catch (Exception ex) {
            }
        }

    }

    /**
     * The error details are not shown; the user sees only a generic failure toast.
     */
    @Override
    public void onError(Error error) {
        Toast.makeText(activity, "Download Fail!", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        activity.downloadButton.setEnabled(true);
    }
}
