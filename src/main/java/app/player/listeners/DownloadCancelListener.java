/*
 * Download cancel callback that only writes an error-level log entry; the activity passed to the
 * constructor is not kept.
 */
package app.player.listeners;

import android.util.Log;

import com.downloader.OnCancelListener;
import com.norvalia.statusapp.Activity.PlayVideoActivity;

public class DownloadCancelListener implements OnCancelListener {

    //region Constructors

    public DownloadCancelListener(PlayVideoActivity activity) {
        super();
    }

    //endregion

    @Override
    public void onCancel() {
        Log.e("PRDownloader : ", "onCancel");
    }
}
