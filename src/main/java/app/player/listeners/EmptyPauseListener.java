package app.player.listeners;

import com.norvalia.statusapp.Activity.PlayVideoActivity;

/**
 * Pause callback with an empty body; the activity argument is ignored.
 */
public class EmptyPauseListener implements g.i.d_2 {

    //region Constructors

    public EmptyPauseListener(PlayVideoActivity activity) {
        super();
    }

    //endregion

    @Override
    public void onPause() {

    }
}
