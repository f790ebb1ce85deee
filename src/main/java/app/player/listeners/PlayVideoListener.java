package app.player.listeners;

import com.norvalia.statusapp.Activity.PlayVideoActivity;

public class PlayVideoListener implements g.i.f_2 {

    /**
     * The activity argument is ignored, and a() does nothing.
     */
    public PlayVideoListener(PlayVideoActivity activity) {
    }

    @Override
    public void a() {

    }
}
