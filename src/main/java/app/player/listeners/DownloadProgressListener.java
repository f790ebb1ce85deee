/*
 * Turns download byte counts into an integer percent and shows it as status text and on the
 * activity's progress view.
 */
package app.player.listeners;

import android.util.Log;

import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.norvalia.statusapp.Activity.PlayVideoActivity;

public class DownloadProgressListener implements OnProgressListener {

    public final PlayVideoActivity activity;

    //region Constructors

    public DownloadProgressListener(PlayVideoActivity activity) {
        super();
        this.activity = activity;
    }

    //endregion

    @Override
    public void onProgress(Progress progress) {

        Log.e("PRDownloader : ", "onProgress" + progress);

        // Integer arithmetic truncates, so 999 of 2000 bytes gives 49, not 49.95.
        long progre = progress.currentBytes * 100 / progress.totalBytes;
        Log.e("PRDownloader : ", "onProgress" + progre);
        this.activity.downloadStatusText.setText("Downloading... " + (int) progre + "%");
        this.activity.downloadProgressView.b(0, this.activity.lastProgress, (int) progre);
        // The value is saved after the view call, so the next update gets this percent as its
        // previous value.
        this.activity.lastProgress = (int) progre;

    }
}
