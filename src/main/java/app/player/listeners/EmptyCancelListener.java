package app.player.listeners;

import com.norvalia.statusapp.Activity.PlayVideoActivity;

/**
 * Cancel callback with an empty body; the activity argument is ignored.
 */
public class EmptyCancelListener implements g.i.b {

    //region Constructors

    public EmptyCancelListener(PlayVideoActivity activity) {
        super();
    }

    //endregion

    @Override
    public void a() {

    }
}
