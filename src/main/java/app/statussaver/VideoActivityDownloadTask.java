/*
 * Runnable that saves the status shown in StatusVideoActivity. It hides the DownloadUtils
 * progress, then copies the file at the activity's statusItem path into StatusDownloader under
 * external storage with the same name, and shows a toast on IOException. statusItem is read when
 * run() executes, not when the task is posted.
 */
package app.statussaver;

import android.os.Environment;
import android.widget.Toast;

import app.common.util.DownloadUtils;

import com.norvalia.statusapp.statussave.StatusVideoActivity;

import java.io.File;
import java.io.IOException;

public class VideoActivityDownloadTask implements Runnable {

    public final StatusVideoActivity activity;

    public VideoActivityDownloadTask(StatusVideoActivity activity) {
        this.activity = activity;
    }

    public void run() {
        DownloadUtils.hideProgress();
        try {
            DownloadUtils.copyFile(this.activity, new File(this.activity.statusItem.path), new File(Environment.getExternalStorageDirectory().toString() + "//StatusDownloader/" + this.activity.statusItem.name), true);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this.activity, "Download Fail!", Toast.LENGTH_SHORT).show();
        }
    }
}
