/*
 * Cancels the download that the video player activity is running and puts its download view back
 * to the idle state. The click reads the request out of the downloader's shared request map by the
 * activity's downloadId. It then cancels the request and removes it from the map. The UI reset
 * runs whether or not a matching request was found.
 */
package app.player.listeners;

import android.view.View;

import com.downloader.Status;
import com.downloader.core.Core;
import com.downloader.internal.DownloadRequestQueue;
import com.downloader.request.CancelDelivery;
import com.downloader.request.DownloadRequest;
import com.downloader.utils.DeleteTempFile;
import com.norvalia.statusapp.Activity.PlayVideoActivity;

import app.ads.FileNameUtil;

public class CancelDownloadClickListener implements View.OnClickListener {

    public final PlayVideoActivity activity;

    //region Constructors

    public CancelDownloadClickListener(PlayVideoActivity activity) {
        super();
        this.activity = activity;
    }

    //endregion

    @Override
    public void onClick(View v) {
        // The field is copied into a local so every later step works on the same activity
        // reference.
        PlayVideoActivity activity = this.activity;
        //izindownload
        activity.downloadAllowed = false;
        //id
        int downloadId = activity.downloadId;
        DownloadRequestQueue manager = DownloadRequestQueue.getInstance();
        // A missing entry means the downloader holds no live request under this id, so only the UI
        // reset below runs.
        DownloadRequest downloadRequest = manager.currentRequestMap.get(downloadId);
        if (downloadRequest != null) {
            // The status is set before the future is interrupted, so the running task can find the
            // request already marked cancelled.
            downloadRequest.status = Status.CANCELLED;
            if (downloadRequest.future != null) {
                downloadRequest.future.cancel(true);
            }
            // The cancel callback is posted to the main-thread executor, and the partial file is
            // deleted on the download executor.
            Core.getInstance().executorSupplier.mainThreadExecutor.execute(new CancelDelivery(downloadRequest));
            String absoluteFilePath = FileNameUtil.getFilePath(downloadRequest.dirPath, downloadRequest.fileName);
            Core.getInstance().executorSupplier.downloadExecutor.execute(new DeleteTempFile(downloadRequest.downloadId, absoluteFilePath));
            // Removed under the request's own id, not the activity's downloadId used for the lookup.
            manager.currentRequestMap.remove(downloadRequest.downloadId);
        }
        // This reset runs even when no request was found, so the view always returns to its
        // starting text and zero progress.
        activity.downloadStatusText.setText("Downloading... ");
        activity.downloadProgressView.a(0, 0);
        activity.downloadProgressView.b(0, activity.lastProgress, 0);
        activity.downloadProgressView.setProgress(0);
        activity.resetDownloadView();

    }
}
