/*
 * Loads a template folder's template.json into a base video, FFmpeg argument lists and a list of
 * image slots, then plays the base video on a loop and shows the slots in a horizontal list. A tap
 * on a slot remembers its index and opens a pick dialog; the returned photo is copied into the
 * template folder and stored on that slot. The create button builds one FFmpeg argument list from
 * PreFix, one -i input per slot, PostFix and a new output path, then shows the progress overlay
 * and starts an asynchronous run. ExecuteCallback posts the run's log lines to the UI thread, and
 * when the run ends it hides the overlay and reports the result.
 */
package com.norvalia.statusapp.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.norvalia.statusapp.model.ImageJsonData;
import com.norvalia.statusapp.model.ModelVideoList;
import com.norvalia.statusapp.model.VideoJsonData;
import com.statusmaker.vidx.R;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.AdManager;
import app.player.listeners.DialogDismissListener;
import app.player.listeners.DismissClickListener;
import app.player.listeners.FfmpegProgressRunnable;
import app.player.listeners.MakingPlayerEventListener;
import app.player.listeners.OpenPreviewCallable;
import app.player.listeners.PickImageClickListener;
import app.video.adapter.ImageAdapter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Making screen: the template folder's image slots, a photo picked per slot, and the render with
 * FFmpeg into "My Video/Created".
 */
public class VideoMakingActivity extends AppCompatActivity {
    // Tag for logging purposes
    public static String logTag = VideoMakingActivity.class.getSimpleName();
    /**
     * Folder holding template.json and its files; resolve and the copied photos both build paths
     * under it.
     */
    public String templatePath;
    public String videoName;
    /**
     * filePath and fileName describe the output of the latest render; each press of create
     * replaces them.
     */
    public String filePath;
    public String fileName;
    /**
     * Null until template.json has been read; onCreate finishes the screen if that read fails.
     */
    public VideoJsonData videoJsonData;
    /**
     * One entry per element of the Images array, in the same order; the adapter shares this list,
     * and its order fixes the order of the -i inputs.
     */
    public ArrayList<ImageJsonData> images = new ArrayList<>();
    public ModelVideoList videoObject;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    public View loadingProgressBar;
    public View progressLayout;
    public PlayVideoActivity.ProgressView progressView;
    public ImageAdapter adapter;
    /**
     * Index of the slot last tapped; onActivityResult writes the picked photo into this slot.
     */
    public int selectedPosition;
    /**
     * -1 while no render runs; set to the id from executeAsync, and back to -1 when the run ends.
     */
    public long executionId = -1;
    /**
     * Base video length in seconds, 0 when the duration metadata is absent.
     */
    public float videoDuration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_making);
        templatePath = getIntent().getStringExtra("templatePath");
        videoObject = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
        playerView = findViewById(R.id.exo_player_video_detail);
        loadingProgressBar = findViewById(R.id.progressBar_exoplayer);
        progressLayout = findViewById(R.id.layout_progress);
        progressView = findViewById(R.id.progress_making);
        try {
            // Any failure below lands in the catch, which ends the screen before the list is
            // built: a missing file, a missing key, an unreadable video or a non-numeric duration.
            JSONObject json = new JSONObject(new String(Files.readAllBytes(new File(templatePath, "template.json").toPath())));
            videoName = json.getString("Name");
            // VideoPath and each imagePath go through resolve, so names relative to the template
            // folder become absolute paths.
            videoJsonData = new VideoJsonData(videoName, resolve(json.getString("VideoPath")), json.getJSONArray("PreFix"), json.getJSONArray("PostFix"));
            JSONArray slots = json.getJSONArray("Images");
            for (int i = 0; i < slots.length(); i++) {
                images.add(new ImageJsonData(resolve(slots.getJSONObject(i).getString("imagePath"))));
            }
            // The base video's length, against which the render's progress is counted.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoJsonData.getVideoPath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Metadata gives milliseconds as text, so "15500" becomes 15.5f seconds.
            if (duration != null) videoDuration = Long.parseLong(duration) / 1000f;
        } catch (Exception e) {
            Log.e(logTag, "template " + templatePath, e);
            Toast.makeText(this, "Template not found", Toast.LENGTH_SHORT).show();
            finish();
            // The return keeps the list set-up below from running against a template that failed
            // to load.
            return;
        }
        RecyclerView recyclerView = findViewById(R.id.rv_images);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter gets this same list, so a changed entry shows once notifyItemChanged is
        // called for it.
        adapter = new ImageAdapter(this, images);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A name relative to the template folder becomes that file's absolute path when it exists there.
     */
    public String resolve(String name) {
        // With templatePath /t, "bg.mp4" becomes /t/bg.mp4 if that file exists; an FFmpeg option
        // such as "-y" matches no file and passes through unchanged.
        File file = new File(templatePath, name);
        return file.exists() ? file.getAbsolutePath() : name;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new player for each start, released in onStop, so the base video plays only while the
        // screen is visible.
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultRenderersFactory(getApplicationContext()), new DefaultTrackSelector());
        playerView.setPlayer(player);
        MediaItem.Builder builder = new MediaItem.Builder();
        builder.uri = Uri.fromFile(new File(videoJsonData.getVideoPath()));
        player.setMediaItem(builder.build());
        player.prepare();
        player.setPlayWhenReady(true);
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.addListener(new MakingPlayerEventListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        player.release();
    }

    /**
     * Called for a tap on an image slot: offers to pick a photo for it.
     */
    public void onImageSlotClicked(int position) {
        // Stored before the dialog opens, because the pick result arrives later in
        // onActivityResult with no slot index of its own.
        selectedPosition = position;
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_pick_image);
        dialog.findViewById(R.id.btn_pick_image).setOnClickListener(new PickImageClickListener(this, dialog));
        dialog.findViewById(R.id.btn_cancel_pick).setOnClickListener(new DismissClickListener(this, dialog));
        dialog.findViewById(R.id.iv_close).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, missing data or another request code leaves every slot unchanged.
        if (requestCode == 9162 && resultCode == RESULT_OK && data != null) {
            // A new name each time, so the image loader does not show an earlier pick from its cache.
            File file = new File(templatePath, "picked_" + System.currentTimeMillis());
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // The copy gives the slot a plain file path, which handleClick passes to FFmpeg as
                // that slot's input; on an IOException the slot keeps its earlier path and a toast
                // is shown.
                Files.copy(in, file.toPath());
                images.get(selectedPosition).setSelectedPath(file.getAbsolutePath());
                adapter.notifyItemChanged(selectedPosition);
            } catch (IOException e) {
                Toast.makeText(this, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_create:
                // PreFix + one input per slot (the picked photo or the default image) + PostFix + output
                ArrayList<String> args = new ArrayList<>();
                for (int i = 0; i < videoJsonData.getPreFix().length(); i++) {
                    args.add(resolve(videoJsonData.getPreFix().optString(i)));
                }
                for (ImageJsonData image : images) {
                    args.add("-i");
                    args.add(image.getSelectedPath() != null ? image.getSelectedPath() : image.getImagePath());
                }
                for (int i = 0; i < videoJsonData.getPostFix().length(); i++) {
                    args.add(resolve(videoJsonData.getPostFix().optString(i)));
                }
                File dir = new File(Environment.getExternalStorageDirectory(), "My Video/Created");
                dir.mkdirs();
                // A millisecond timestamp in the name, as in Name_<millis>.mp4, keeps each render
                // from reusing an earlier file name.
                fileName = videoName + "_" + System.currentTimeMillis() + ".mp4";
                filePath = new File(dir, fileName).getAbsolutePath();
                args.add(filePath);
                progressView.b(0, true);
                // Shown here and hidden again by ExecuteCallback when the run ends.
                progressLayout.setVisibility(View.VISIBLE);
                ExecuteCallback callback = new ExecuteCallback(this);
                // Config holds a single global log callback, so it is set just before this run and
                // cleared when the run ends.
                Config.enableLogCallback(callback);
                // Returns at once; progress and the result arrive later through the same callback
                // object.
                executionId = FFmpeg.executeAsync(args.toArray(new String[0]), callback);
                Log.d(logTag, "render " + fileName);
                break;
        }
    }

    /**
     * Receives the render's log lines (progress from their time=) and its result.
     */
    public static class ExecuteCallback implements LogCallback, com.arthenica.mobileffmpeg.ExecuteCallback {
        public final VideoMakingActivity activity;
        /**
         * A one-element array that this object hands to the progress runnable, so its value can
         * change while the field stays final.
         */
        public final int[] progress = {0};

        public ExecuteCallback(VideoMakingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void apply(LogMessage message) {
            // Posting through runOnUiThread keeps view changes on the main thread, whichever
            // thread delivers the log line.
            activity.runOnUiThread(new FfmpegProgressRunnable(this, message.getText()));
        }

        @Override
        public void apply(long executionId, int returnCode) {
            // Cleared first, so later FFmpeg runs no longer send lines to this screen.
            Config.enableLogCallback(null);
            activity.executionId = -1;
            activity.progressLayout.setVisibility(View.GONE);
            if (returnCode == Config.RETURN_CODE_SUCCESS) {
                // showInterstitial runs the callable after the ad is dismissed, after a timeout
                // when no ad shows, or at once when the interval applies.
                AdManager.getInstance().showInterstitial(new OpenPreviewCallable(activity), true, "video created");
            } else if (returnCode != Config.RETURN_CODE_CANCEL) {
                Toast.makeText(activity, "Video creation failed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
