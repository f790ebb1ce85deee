package app.player.listeners;

import android.util.Log;

import com.norvalia.statusapp.Activity.PlayVideoActivity;

/**
 * Pause callback that only logs; the activity argument is not kept.
 */
public class DownloadPauseListener implements g.i.d_2 {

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
