/*
 * Runnable that StatusAdapter posts to save the selected image. It hides the progress that
 * DownloadUtils shows, then copies the fragment's selected file into StatusDownloader under
 * external storage with the same name, and shows a toast on IOException. The selection is read
 * when run() executes, not when the task is posted.
 */
package app.statussaver;

import android.os.Environment;
import android.widget.Toast;

import app.common.util.DownloadUtils;

import java.io.File;
import java.io.IOException;

public class ImageDownloadTask implements Runnable {

    public final StatusFragment fragment;

    public ImageDownloadTask(StatusFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        DownloadUtils.hideProgress();
        try {
            DownloadUtils.copyFile(this.fragment.getActivity(), new File(this.fragment.selectedStatus.path), new File(Environment.getExternalStorageDirectory().toString() + "//StatusDownloader/" + this.fragment.selectedStatus.name), true);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this.fragment.getActivity(), "Download Fail!", Toast.LENGTH_SHORT).show();
        }
    }
}
