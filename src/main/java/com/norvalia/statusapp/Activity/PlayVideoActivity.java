/*
 * onCreate parses the video object from the video_object extra and finds the views. onStart builds
 * a fresh looping player that onStop releases. handleClick starts one of two PRDownloader jobs:
 * the template zip into the Templates folder, or the preview video into a shared folder behind a
 * progress HUD for save or share. unzip extracts a downloaded template, resets the download panel
 * and opens the making screen with the folder path and the video object.
 */
package com.norvalia.statusapp.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.downloader.PRDownloader;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.norvalia.statusapp.model.ModelVideoList;
import com.statusmaker.vidx.R;

import app.player.listeners.CancelDownloadClickListener;
import app.player.listeners.DownloadCancelListener;
import app.player.listeners.DownloadCompleteListener;
import app.player.listeners.DownloadPauseListener;
import app.player.listeners.DownloadProgressListener;
import app.player.listeners.DownloadResultListener;
import app.player.listeners.DownloadStartListener;
import app.player.listeners.EmptyCancelListener;
import app.player.listeners.EmptyPauseListener;
import app.player.listeners.PlayVideoListener;
import app.player.listeners.ProgressDialogListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Template screen: plays the template's preview video, downloads its zip with progress and cancel,
 * unzips it and opens the making screen; saves or shares the preview video.
 */
public class PlayVideoActivity extends AppCompatActivity {
    // Tag for logging purposes
    public static String logTag = PlayVideoActivity.class.getSimpleName();
    /**
     * Re-serialized to JSON in unzip so that the making screen receives the same object.
     */
    public ModelVideoList videoObject;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    public View downloadButton;
    public View downloadLayout;
    public TextView downloadStatusText;
    public ProgressView downloadProgressView;
    public Dialog downloadDialog;
    /**
     * App-specific external storage, so writing the zip there needs no storage permission.
     */
    public File downloadDir;
    public File downloadedFile;
    public String zipFileName;
    public boolean downloadAllowed;
    /**
     * Id that PRDownloader returns for the zip job; the id of the save or share job is not stored.
     */
    public int downloadId;
    public int lastProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        // The video_object extra is required: Gson returns null for a missing one, and the
        // getTitle call on the next line would then throw.
        videoObject = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
        ((TextView) findViewById(R.id.tv_title)).setText(videoObject.getTitle());
        playerView = findViewById(R.id.exo_player_video_detail);
        downloadButton = findViewById(R.id.btn_download);
        downloadLayout = findViewById(R.id.layout_download);
        downloadStatusText = findViewById(R.id.tv_download_status);
        downloadProgressView = findViewById(R.id.progress_download);
        findViewById(R.id.btn_cancel_download).setOnClickListener(new CancelDownloadClickListener(this));
        downloadDir = new File(getExternalFilesDir(null), "Templates");
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new player on each onStart, released in onStop, so no player is held while the screen
        // is not visible.
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultRenderersFactory(getApplicationContext()), new DefaultTrackSelector());
        playerView.setPlayer(player);
        MediaItem.Builder builder = new MediaItem.Builder();
        builder.uri = Uri.parse(videoObject.getVideoUrl());
        player.setMediaItem(builder.build());
        player.prepare();
        // Plays as soon as it is ready and, with REPEAT_MODE_ALL, loops the preview until the
        // screen stops.
        player.setPlayWhenReady(true);
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
    }

    @Override
    public void onStop() {
        super.onStop();
        player.release();
    }

    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_download:
                // The download button stays disabled in both branches until resetDownloadView
                // enables it again.
                downloadAllowed = true;
                downloadButton.setEnabled(false);
                downloadLayout.setVisibility(View.VISIBLE);
                zipFileName = videoObject.getZip();
                // The path PRDownloader writes to: a getZip value of a.zip gives Templates/a.zip
                // under the external files dir.
                downloadedFile = new File(downloadDir, zipFileName);
                Log.d(logTag, "download " + videoObject.getZipUrl());
                // start returns the job id that is kept in downloadId; every listener receives
                // this activity.
                downloadId = PRDownloader.download(videoObject.getZipUrl(), downloadDir.getPath(), zipFileName).build()
                        .setOnStartOrResumeListener(new DownloadStartListener(this))
                        .setOnPauseListener(new DownloadPauseListener(this))
                        .setOnCancelListener(new DownloadCancelListener(this))
                        .setOnProgressListener(new DownloadProgressListener(this))
                        .start(new DownloadResultListener(this));
                break;
            case R.id.btn_save:
            // Save and share fall through to one path; only the flag view.getId() ==
            // R.id.btn_share tells the completion listener which button was tapped.
            case R.id.btn_share:
                downloadButton.setEnabled(false);
                KProgressHUD hud = new KProgressHUD(this);
                hud.show();
                String folderPath = new File(Environment.getExternalStorageDirectory(), "My Video/Downloads").getPath();
                // The saved file keeps the URL's last path segment, so a video URL ending in
                // /v/clip.mp4 is saved as clip.mp4.
                String fileName = Uri.parse(videoObject.getVideoUrl()).getLastPathSegment();
                PRDownloader.download(videoObject.getVideoUrl(), folderPath, fileName).build()
                        .setOnStartOrResumeListener(new PlayVideoListener(this))
                        .setOnPauseListener(new EmptyPauseListener(this))
                        .setOnCancelListener(new EmptyCancelListener(this))
                        .setOnProgressListener(new ProgressDialogListener(this, hud))
                        .start(new DownloadCompleteListener(this, hud, view.getId() == R.id.btn_share, folderPath, fileName));
                break;
        }
    }

    /**
     * unzip calls this before opening the making screen, so the panel is hidden and the button
     * usable when the user comes back.
     */
    public void resetDownloadView() {
        lastProgress = 0;
        downloadLayout.setVisibility(View.GONE);
        downloadButton.setEnabled(true);
    }

    /**
     * Extracts the template zip into destDir, then opens the making screen for that folder.
     */
    public static void unzip(PlayVideoActivity activity, String zipPath, String destDir) throws IOException {
        // try-with-resources closes the stream even when an entry fails; the IOException then
        // reaches the caller before the view reset and the screen start below.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                // Entry names are joined to destDir as they stand, so images/1.png lands in an
                // images subfolder.
                File file = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Parent folders are made for files too, since a zip need not list a folder
                    // entry before its files.
                    file.getParentFile().mkdirs();
                    // Files.copy reads only to the end of the current entry; REPLACE_EXISTING lets
                    // a second extraction overwrite earlier files.
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // Reached only after every entry has been extracted.
        activity.resetDownloadView();
        Intent intent = new Intent(activity, VideoMakingActivity.class);
        intent.putExtra("templatePath", destDir);
        intent.putExtra("video_object", new Gson().toJson(activity.videoObject));
        activity.startActivity(intent);
    }

    /**
     * A plain bar filled to its progress (0-100); the download and the render both show one.
     */
    public static class ProgressView extends View {
        /**
         * A percentage from 0 to 100 that onDraw scales to the view's width.
         */
        public int progress;
        public Paint paint = new Paint();

        public ProgressView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * from is ignored, and the bar jumps straight to the target.
         */
        public void a(int from, int to) {
            setProgress(to);
        }

        public void b(int delay, int from, int to) {
            setProgress(to);
        }

        public void b(int progress, boolean animate) {
            setProgress(progress);
        }

        public void setProgress(int progress) {
            this.progress = progress;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Fills from the left: width 400 with progress 25 gives 400*25/100f = 100 px.
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        }
    }
}
