/*
 * Cancel callback with an empty body, for when a download needs a listener but cancelling calls
 * for no action.
 */
package app.player.listeners;

import com.downloader.OnCancelListener;
import com.norvalia.statusapp.Activity.PlayVideoActivity;

public class EmptyCancelListener implements OnCancelListener {

    //region Constructors

    public EmptyCancelListener(PlayVideoActivity activity) {
        super();
    }

    //endregion

    @Override
    public void onCancel() {

    }
}
