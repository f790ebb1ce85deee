package app.player.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.norvalia.statusapp.Activity.PlayVideoActivity;

import java.io.File;

public class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final PlayVideoActivity activity;

    //region Constructors

    public ShareScanListener(PlayVideoActivity activity) {
        super();
        this.activity = activity;
    }

    //endregion
    @Override
    public void onScanCompleted(String path, Uri uri) {

        Log.e("IsVideoExist", new File(path) + "    " + path);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share video...");
        intent.putExtra(Intent.EXTRA_TITLE, "Share video...");
        // The scanner's content Uri is shared, not the raw file path, because receiving apps open
        // a content Uri.
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // With this flag, the chosen share activity is cleared from the task when the task is
        // reset.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        this.activity.startActivity(Intent.createChooser(intent, "Share Your Video!!"));
    }
}
