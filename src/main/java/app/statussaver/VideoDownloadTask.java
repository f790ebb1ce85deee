/*
 * Runnable that StatusAdapter posts for a video download, running the same steps as
 * ImageDownloadTask. It hides the progress, copies the fragment's selectedStatus (read at run
 * time) into StatusDownloader under its own name, and shows a toast on IOException.
 */
package app.statussaver;

import android.os.Environment;
import android.widget.Toast;

import app.common.util.DownloadUtils;

import java.io.File;
import java.io.IOException;

public class VideoDownloadTask implements Runnable {

    public final StatusFragment fragment;

    public VideoDownloadTask(StatusFragment fragment) {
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
