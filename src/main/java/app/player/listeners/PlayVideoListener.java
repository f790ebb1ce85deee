/*
 * Start-or-resume callback for downloads on the play screen that does nothing; the activity passed
 * in is not kept.
 */
package app.player.listeners;

import com.downloader.OnStartOrResumeListener;
import com.norvalia.statusapp.Activity.PlayVideoActivity;

public class PlayVideoListener implements OnStartOrResumeListener {

    public PlayVideoListener(PlayVideoActivity activity) {
    }

    @Override
    public void onStartOrResume() {

    }
}
