/*
 * Pause callback with an empty body, for when a download needs a listener but pausing calls for no
 * action.
 */
package app.player.listeners;

import com.downloader.OnPauseListener;
import com.norvalia.statusapp.Activity.PlayVideoActivity;

public class EmptyPauseListener implements OnPauseListener {

    //region Constructors

    public EmptyPauseListener(PlayVideoActivity activity) {
        super();
    }

    //endregion

    @Override
    public void onPause() {

    }
}
