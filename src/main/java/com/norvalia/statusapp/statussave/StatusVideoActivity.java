/*
 * Plays one saved status video full screen in a JZVD player and offers back, share and either
 * delete or download. onCreate reads a serialized StatusItem from the "data" extra, and only in
 * that case wires the buttons and hands the item's path to the player. The "delete" extra decides
 * which of the delete and download icons shows. onClick dispatches by view id, and onPause
 * releases every JZVD player so playback stops when the screen leaves the foreground.
 */
package com.norvalia.statusapp.statussave;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.statusmaker.vidx.R;

import app.common.util.DownloadUtils;
import app.statussaver.StatusItem;
import app.statussaver.VideoActivityDownloadTask;

import java.io.File;

public class StatusVideoActivity extends AppCompatActivity implements View.OnClickListener {

    public String logTag = "StatusVideoActivity";
    /**
     * Filled only when the intent has a "data" extra; the click listeners that read its path are
     * attached in that same branch.
     */
    public StatusItem statusItem;
    public Boolean deleteMode = false;

    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the player handled the press itself, such as leaving
        // its full-screen mode, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // The toast appears only when the file existed and delete() returned true; the
                // activity finishes in every case, including a missing file or a failed delete.
                File temp =  new File(statusItem.path);
                if (temp.exists()) {
                    if(temp.delete()){
                        Toast.makeText(this, "Deleted Successfully.", Toast.LENGTH_SHORT).show();
                    }
                }
                finish();
                break;
            case R.id.iv_download:
                try {
                    DownloadUtils.showProgress("Downloading...", this);
                    // The progress dialog shows at once, while the download task, given this
                    // activity, runs 2000 ms later through a Handler on this thread; nothing in
                    // this method hides the dialog.
                    new Handler().postDelayed(new VideoActivityDownloadTask(this), 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(logTag, "downloadVideo " + e);
                }
                break;
            case R.id.iv_share:
                // When the file is gone the click does nothing and shows no message.
                if(new File(statusItem.path).exists()){
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("video/*");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Video");
                    // The authority string must match a FileProvider declared for this app, and
                    // the file must lie under its configured paths, or getUriForFile throws.
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.statusmaker.vidx.provider", new File(statusItem.path)));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " -  https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(intent, "Share Video"));
                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(logTag, "onCreate");
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, so the layout is set only after
        // these window calls.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_status_video);

        if (getIntent().hasExtra("data")) {
            StatusItem item = (StatusItem) getIntent().getSerializableExtra("data");
            statusItem = item;

            deleteMode = getIntent().getBooleanExtra("delete", false);

            findViewById(R.id.iv_back).setOnClickListener(this);
            findViewById(R.id.iv_share).setOnClickListener(this);
            ImageView imgDel = findViewById(R.id.iv_delete);
            imgDel.setOnClickListener(this);
            ImageView imgDown = findViewById(R.id.iv_download);
            imgDown.setOnClickListener(this);
            if(deleteMode){
                imgDel.setVisibility(View.VISIBLE);
                imgDown.setVisibility(View.GONE);
            }else{
                imgDel.setVisibility(View.GONE);
                imgDown.setVisibility(View.VISIBLE);
            }

            JzvdStd jzvdStd = findViewById(R.id.videoplayer);
            String source = item.path;


            // The app name becomes the player's title; the player is set up only here, so without
            // the "data" extra it has no source.
            jzvdStd.setUp(new JZDataSource(source,getResources().getString(R.string.app_name)), 0, JZMediaSystem.class);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Jzvd.releaseAllVideos();
    }

}
