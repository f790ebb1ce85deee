/*
 * Reacts to the end of the player's download. On success it unzips the downloaded archive into a
 * folder named after the zip. On failure it resets the download UI the same way the cancel click
 * does. Both methods read and update shared fields on PlayVideoActivity, such as the download
 * directory, zip name, progress view and lastProgress.
 */
package app.player.listeners;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.norvalia.statusapp.Activity.PlayVideoActivity;

import java.io.File;

public class DownloadResultListener implements OnDownloadListener {

    public final PlayVideoActivity activity;

    //region Constructors

    public DownloadResultListener(PlayVideoActivity activity) {
        super();
        this.activity = activity;
    }

    //endregion

    @Override
    public void onDownloadComplete() {
        // The log records whether the expected zip file exists under the download directory.
        Log.e("PRDownloader : ", "onDownloadComplete :" + new File(this.activity.downloadDir.getPath(), this.activity.zipFileName).exists());

        try {

            // The unzip target is the zip name minus ".zip". For example, "theme.zip" splits to
            // "theme" and extracts into downloadDir/theme.
            if (this.activity.downloadedFile != null) {

                //diunzip file nyah
                PlayVideoActivity.unzip(this.activity, this.activity.downloadedFile.getPath(), this.activity.downloadDir.getAbsolutePath() + "/" + this.activity.zipFileName.split("\\.zip")[0]);

            } else {
                // With no downloaded file, the button comes back only after 3000 ms. The Handler
                // posts to the looper of the thread that runs this callback.
                new Handler().postDelayed(() -> this.activity.downloadButton.setEnabled(true), 3000);
                Log.e("fdf", "Download Failed");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception from unzip takes the same delayed re-enable path as a missing file.
            new Handler().postDelayed(() -> this.activity.downloadButton.setEnabled(true), 3000);
            Log.e("fdgd", "Download Failed with Exception - " + ex.getLocalizedMessage());
        }
    }

    @Override
    public void onError(Error error) {

        Log.e("PRDownloader : ", "onError" + error.message);
        Log.e("PRDownloader : ", "onError" + error.cause);
        Log.e("PRDownloader : ", "onError" + error.connectionError);
        Log.e("PRDownloader : ", "onError" + error.serverError);
        // The toast shows the downloader's error message; the cause and the connection and server
        // flags go only to the log.
        Toast.makeText(this.activity, error.message, Toast.LENGTH_SHORT).show();

        this.activity.downloadStatusText.setText("Downloading... ");
        this.activity.downloadProgressView.a(0, 0);

        this.activity.downloadProgressView.b(0, this.activity.lastProgress, 0);
        this.activity.downloadProgressView.setProgress(0);
        this.activity.resetDownloadView();
        // The dialog is checked for null because it may not have been created for this download.
        if (this.activity.downloadDialog != null) {
            this.activity.downloadDialog.dismiss();
        }

    }
}
