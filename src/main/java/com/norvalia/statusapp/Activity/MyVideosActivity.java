package com.norvalia.statusapp.Activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvalia.statusapp.model.MyCreationVideoData;
import com.statusmaker.vidx.R;

import app.ads.AdManager;
import app.video.adapter.MyCreationAdapter;
import app.video.status.util.FileSorter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists .mp4 and .3gp files from "My Video/Created" on external storage, rebuilding the list on
 * every resume.
 */
public class MyVideosActivity extends AppCompatActivity implements MyCreationAdapter.OnVideoClickListener  {

    // Activity instance for global access
    public static MyVideosActivity instance;
    public StaggeredGridLayoutManager videoLayoutManager;
    public RecyclerView videoListView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public MyCreationAdapter videoAdapter;
    public ArrayList<MyCreationVideoData> creations = new ArrayList<>();
    public TextView startCreatingButton;
    public LinearLayout startCreatingLayout;
    public ProgressBar progressBar;
    public MediaMetadataRetriever metadataRetriever;
    public ImageView backButton;

    /**
     * With no callback registered, the dispatcher falls back to default back handling, which
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        // Delegate to the activity's back-press dispatcher
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onResume() {
        // The list is rebuilt on each resume so files created elsewhere show up on return.
        // Clearing first prevents duplicates.
        super.onResume();

        // Clear existing creations list before refreshing
        creations.clear();

        // Get the "My Video/Created" folder
        File downloadsFolder = new File(getCreatedVideosPath());

        // Create folder if it doesn't exist
        if (!downloadsFolder.exists()) {
            downloadsFolder.mkdirs();
        }

        // Get all files in the folder
        File[] files = downloadsFolder.listFiles();

        // Sort files with the shared comparator
        if (files != null) {
            Arrays.sort(files, FileSorter.fileComparator);
        }

        // Process valid media files into the creations list
        if (files != null && files.length > 0) {
            for (File file : files) {
                // Skip invalid or null files
                if (file == null || file.getAbsolutePath() == null || file.getAbsolutePath().isEmpty()) {
                    continue;
                }

                // Any failure skips just that file. A file without width or height metadata also
                // lands here, because Integer.valueOf(null) throws NumberFormatException.
                try {
                    // Only process MP4 and 3GP files
                    if (file.getName().endsWith(".mp4") || file.getName().endsWith(".3gp")) {
                        // Extract media metadata for dimensions (the previous file's retriever is
                        // released first)
                        if (metadataRetriever != null) metadataRetriever.release();
                        metadataRetriever = new MediaMetadataRetriever();
                        metadataRetriever.setDataSource(file.getAbsolutePath());

                        // Add file metadata to creations list
                        creations.add(new MyCreationVideoData(
                                file.getName(),
                                file.getAbsolutePath(),
                                Integer.valueOf(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)),
                                Integer.valueOf(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)))
                        );
                    }
                } catch (Exception e) {
                    // Skip files that cause exceptions during metadata extraction
                }
            }

            // Release resources
            if (metadataRetriever != null) {
                try {
                    metadataRetriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Update UI based on creations availability
        if (creations.size() > 0) {
            // Configure the video list with staggered grid layout
            videoLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            videoListView.setLayoutManager(videoLayoutManager);
            // instance is already set, because onCreate always runs before the first onResume.
            videoAdapter = new MyCreationAdapter(creations, instance, this);
            videoListView.setAdapter(videoAdapter);
            progressBar.setVisibility(View.GONE);
            startCreatingLayout.setVisibility(View.GONE);
        } else {
            // Show empty state UI; an adapter from an earlier resume shows the emptied list
            if (videoAdapter != null) videoAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
            startCreatingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gets the path to the app's created videos directory.
     * Creates the directory structure if it does not exist.
     *
     * @return String path to the created videos directory with trailing separator
     */
    public final String getCreatedVideosPath() {
        String basePath = Environment.getExternalStorageDirectory().toString();
        File appFolder = new File(basePath + File.separator + "My Video");
        if (!appFolder.exists()) {
            // mkdir creates one level only, which is why the parent folder is created before
            // "Created".
            appFolder.mkdir();
        }
        File creationsFolder = new File(appFolder, "Created");
        if (!creationsFolder.exists()) {
            creationsFolder.mkdir();
        }
        // Ends with a separator so callers can append a file name directly, for example
        // "/storage/emulated/0/My Video/Created/".
        return creationsFolder.getAbsolutePath() + File.separator;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_videos);

        // Add banner ad to activity
        AdManager.getInstance().renderPreloadedBanner(0,this,findViewById(R.id.rootAdView));

        // Initialize UI components
        swipeRefreshLayout = findViewById(R.id.swipe_video_list);
        startCreatingButton = findViewById(R.id.btn_start_creating);
        startCreatingLayout = findViewById(R.id.layout_start_creating);
        progressBar = findViewById(R.id.progress_video_list);
        videoListView = findViewById(R.id.rv_video_list);
        backButton = findViewById(R.id.ib_back);
        instance = this;

        // Screen view event details
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "My Videos Screen");
        bundle.putString("full_text", "User's creations list screen opened");

        // Disable pull-to-refresh functionality
        swipeRefreshLayout.setEnabled(false);

        // Handle back button click
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Handle "Start Creating" button click - navigate to main screen
        startCreatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyVideosActivity.this, MainActivity.class));
                // Finishing here keeps Back from returning to the empty list.
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
