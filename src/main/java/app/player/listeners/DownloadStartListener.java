package app.player.listeners;

import android.util.Log;

import com.norvalia.statusapp.Activity.PlayVideoActivity;

/**
 * Start callback that only logs; the activity argument is not kept.
 */
public class DownloadStartListener implements g.i.f_2 {

    //region Constructors

    public DownloadStartListener(PlayVideoActivity activity) {
        super();
    }

    //endregion

    @Override
    public void a() {
        Log.e("PRDownloader : ", "onStartOrResume");
    }

}
