/*
 * Download start-or-resume callback that only writes an error-level log entry; the activity passed
 * to the constructor is not kept.
 */
package app.player.listeners;

import android.util.Log;

import com.downloader.OnStartOrResumeListener;
import com.norvalia.statusapp.Activity.PlayVideoActivity;

public class DownloadStartListener implements OnStartOrResumeListener {

    //region Constructors

    public DownloadStartListener(PlayVideoActivity activity) {
        super();
    }

    //endregion

    @Override
    public void onStartOrResume() {
        Log.e("PRDownloader : ", "onStartOrResume");
    }

}
