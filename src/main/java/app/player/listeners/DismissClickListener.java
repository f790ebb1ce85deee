/*
 * Click handler that closes the dialog it was built with; the activity argument is accepted but
 * neither stored nor used.
 */
package app.player.listeners;

import android.app.Dialog;
import android.view.View;

import com.norvalia.statusapp.Activity.VideoMakingActivity;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(VideoMakingActivity videoMakingActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
