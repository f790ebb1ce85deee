package app.player.listeners;

import android.util.Log;

import com.norvalia.statusapp.Activity.PlayVideoActivity;

/**
 * Cancel callback that only logs; the activity argument is not kept.
 */
public class DownloadCancelListener implements g.i.b {

    //region Constructors

    public DownloadCancelListener(PlayVideoActivity activity) {
        super();
    }

    //endregion

    @Override
    public void a() {
        Log.e("PRDownloader : ", "onCancel");
    }
}
