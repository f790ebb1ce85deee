/*
 * Dismisses the given dialog when the view it is attached to is clicked; the activity passed to
 * the constructor is not stored.
 */
package app.player.listeners;

import android.app.Dialog;
import android.view.View;

import com.norvalia.statusapp.Activity.VideoMakingActivity;

public class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    //region Constructors

    public DialogDismissListener(VideoMakingActivity activity, Dialog dialog) {
        super();
        this.dialog = dialog;
    }
    //endregion

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
