/*
 * Click handler on the video-making screen that abandons any running ffmpeg execution and opens a
 * picker for an image. Before launching ACTION_GET_CONTENT it resets the progress view, cancels
 * the execution if there is one, hides the progress layout and closes the dialog.
 */
package app.player.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.norvalia.statusapp.Activity.VideoMakingActivity;
import com.statusmaker.vidx.R;

public class PickImageClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final VideoMakingActivity activity;

    public PickImageClickListener(VideoMakingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.progressView.b(0, true);
        // An executionId of -1 is treated as no execution, so nothing is cancelled.
        if (activity.executionId != -1) {
            Config.nativeFFmpegCancel(activity.executionId);
        }
        activity.progressLayout.setVisibility(View.GONE);
        dialog.dismiss();
        try {
            // The chosen image comes back to the activity's onActivityResult under request code
            // 9162.
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 9162);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
        }
    }
}
