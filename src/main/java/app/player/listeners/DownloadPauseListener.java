/*
 * Download pause callback that only writes an error-level log entry; the activity passed to the
 * constructor is not kept.
 */
package app.player.listeners;

import android.util.Log;

import com.downloader.OnPauseListener;
import com.norvalia.statusapp.Activity.PlayVideoActivity;

public class DownloadPauseListener implements OnPauseListener {

    //region Constructors

    public DownloadPauseListener(PlayVideoActivity activity) {
        super();
    }

    //endregion

    @Override
    public void onPause() {
        Log.e("PRDownloader : ", "onPause");
    }
}
