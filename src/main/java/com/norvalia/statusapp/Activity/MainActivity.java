package com.norvalia.statusapp.Activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evranix.GDPRAppCompatActivityWithBilling;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.norvalia.statusapp.StatusMakerApp;
import com.norvalia.statusapp.model.ModelVideoList;
import com.norvalia.statusapp.model.VideoByCatModel;
import com.norvalia.statusapp.model.VideoCategoryData;
import com.norvalia.statusapp.model.VideoDataModel;
import com.norvalia.statusapp.statussave.WhatsappActivity;
import com.norvalia.statusapp.webservice.APIInterface;
import com.statusmaker.vidx.R;

import app.ads.AdManager;
import app.ads.manager.ExitCancelListener;
import app.ads.manager.ExitDisconnectListener;
import app.video.adapter.CategoryAdapter;
import app.video.adapter.VideoAdapter;
import app.player.listeners.DrawerToggle;
import app.player.listeners.MainCategoryCallback;
import app.player.listeners.MainDataCallback;
import app.player.listeners.MainPageCallback;
import app.video.status.network.ApiClient;
import app.storage.FileStorage;
import app.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Main activity class that handles the primary functionality of displaying videos and managing
 * user interactions with the application. It includes video loading, category selection,
 * pagination, navigation drawer operations, and other essential features.
 */
public class MainActivity extends GDPRAppCompatActivityWithBilling implements
        CategoryAdapter.OnCategoryClickListener,
        VideoAdapter.OnVideoItemClickListener {

    // Tag for logging purposes
    public static String logTag = MainActivity.class.getSimpleName();
    /**
     * Holds the most recently created MainActivity. It is null until onCreate assigns it, and the
     * intents in handleClick, onVideoItemClicked and VideoAdapter all use it as their Context.
     */
    public static MainActivity instance;

    // UI components
    public Toolbar toolbar;
    public RecyclerView videoListView;
    public StaggeredGridLayoutManager videoLayoutManager;
    public VideoAdapter videoAdapter;
    public ProgressBar videoProgressBar;
    public DrawerLayout drawerLayout;

    // Network and API
    public APIInterface apiInterface;
    public ProgressBar loadMoreProgressBar;

    // Data objects
    public String currentCategory = "popular";
    public VideoDataModel videoDataModel;
    public TextView tryAgainButton;
    public LinearLayout tryAgainLayout;

    // Pagination and data collections
    public ArrayList<VideoCategoryData> categories = new ArrayList<>();
    public ArrayList<ModelVideoList> videoList = new ArrayList<>();
    /**
     * isLoadingMore is set before each next-page request, so further scroll events skip enqueueing
     * a duplicate request while one is in flight.
     */
    public boolean isLoadingMore = false;
    public boolean isLastPage = false;
    /**
     * Names the next page to request, not the last one shown. It becomes 2 once page 1 has come
     * from the cache.
     */
    public int currentPage = 1;

    // Category UI
    public RecyclerView categoryListView;
    public LinearLayoutManager categoryLayoutManager;
    public CategoryAdapter categoryAdapter;

    /**
     * Handles click events for UI elements in the MainActivity.
     * Manages navigation drawer interactions, opening relevant screens,
     * and processing user actions like share, rate, search, etc.
     *
     * @param view The clicked view
     */
    public void handleClick(View view) {
        // Back button: toggles the navigation drawer open/closed state
        if (view.getId() == R.id.img_back) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        }
        // Download button: checks for storage permission before opening WhatsApp status download screen
        else if (view.getId() == R.id.downloadImg) {
            // When the permission is missing, this tap only asks for it and does not open the
            // screen. The user must tap again after granting. Both download entries share request
            // code 152, so a result for 152 does not tell them apart.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        152);
            } else {
                startActivity(new Intent(instance, WhatsappActivity.class));
            }
        }
        // WhatsApp status navigation: checks for storage permission before opening status download screen
        else if (view.getId() == R.id.ll_wa_status_nav) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        152);
            } else {
                startActivity(new Intent(instance, WhatsappActivity.class));
            }
        }
        // Search button: opens search screen with current video list
        else if (view.getId() == R.id.img_search) {
            // Search opens only when videos are loaded. The list travels as a Serializable extra,
            // so every ModelVideoList in it must serialize.
            if (videoList != null && videoList.size() > 0) {
                startActivity(new Intent(instance, SearchActivity.class)
                        .putExtra("videoList", videoList));
            }
        }
        // My videos navigation: opens MyVideosActivity
        else if (view.getId() == R.id.ll_my_video_nav) {
            startActivity(new Intent(this, MyVideosActivity.class));
        }
        // Second my videos entry: also opens MyVideosActivity
        else if (view.getId() == R.id.my_video_nav) {
            startActivity(new Intent(this, MyVideosActivity.class));
        }
        // Share app navigation: opens share chooser with app sharing content
        else if (view.getId() == R.id.ll_share_app_nav) {
            // Any exception while building or starting the chooser is printed and swallowed, so
            // the tap does nothing.
            try {
                // Create share intent with app promotion text
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Video Status");
                String shareMessage = "\nLet me recommend you this application\n\n";
                // The store link uses the runtime package name, so it follows whatever application
                // id the build produces.
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(shareIntent, "choose one"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Rate app navigation: opens app store page for the app
        else if (view.getId() == R.id.ll_rate_app_nav) {
            final String appName = getPackageName();
            try {
                // Try to open the app's page in the Play Store app
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
            } catch (ActivityNotFoundException anfe) {
                // If Play Store app is not available, show a toast message
                Toast.makeText(this, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
            }
        }
        // Privacy policy navigation: opens the policy screen
        else if (view.getId() == R.id.ll_privacy_policy_nav) {
            startActivity(new Intent(this, PolicyActivity.class));
        }
    }

    /**
     * Overrides the back button press behavior to show an exit dialog with ad support.
     * Uses the AdManager class for handling both the dialog UI and ad display.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called, so Back never closes the activity by itself.
        // Leaving goes through the dialog's buttons. Each press builds a new dialog and stores it
        // in the shared manager's loader field, replacing the previous reference.
        AdManager mAdmodManager = AdManager.getInstance();
        AdManager.log(AdManager.logTag, "showExitDialog");

        // Build the exit dialog
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View view = this.getLayoutInflater().inflate(R.layout.exit_dialog, null);
        alert.setView(view);
        mAdmodManager.loader = alert.create();

        if (mAdmodManager.loader != null) {
            // The dialog must be shown before the findViewById calls below. An AlertDialog
            // installs its content view only when it is created by show(), so the lookups would
            // return null before that.
            mAdmodManager.loader.show();

            View nativeAdView = mAdmodManager.loader.findViewById(R.id.rootNativeAdView);
            // A missing ad container is only logged. The null view is still passed to
            // renderPreloadedNative.
            if (nativeAdView == null) {
                AdManager.log(AdManager.logTag, "rootNativeAdView is null");
            }

            // Render the ad within the exit dialog
            mAdmodManager.renderPreloadedNative(0, MainActivity.this, nativeAdView);

            // Set up click listeners for the dialog buttons
            View confirmButton = mAdmodManager.loader.findViewById(R.id.btn_disconnect);
            // Both button ids must exist in exit_dialog. If either is absent, findViewById returns
            // null and setOnClickListener throws NullPointerException.
            confirmButton.setOnClickListener(new ExitDisconnectListener(mAdmodManager, null, MainActivity.this));

            View cancelButton = mAdmodManager.loader.findViewById(R.id.btn_cancel);
            cancelButton.setOnClickListener(new ExitCancelListener(mAdmodManager));
        }
    }

    /**
     * Called when the activity is first created.
     * Initializes UI components, sets up listeners, and loads initial data.
     *
     * @param savedInstanceState Bundle containing the activity's previously saved state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the main layout
        setContentView(R.layout.activity_main);

        // Initialize UI components
        videoListView = findViewById(R.id.rv_video_list);

        // Set up banner ad
        AdManager adApplication = AdManager.getInstance();
        adApplication.setCurrentActivity(this);
        adApplication.renderPreloadedBanner(0, this, findViewById(R.id.rootAdView));

        // Initialize remaining UI components
        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawer_layout_home);
        NavigationView navigationView = findViewById(R.id.nav_view);
        categoryListView = findViewById(R.id.rvCategoryList);
        ImageView downloadButton = findViewById(R.id.downloadImg);
        tryAgainLayout = findViewById(R.id.layout_try_again);
        // instance must be set before the loading branch below. setupLists, which can run
        // synchronously via loadInitialData and loadCachedVideos, passes it to VideoAdapter.
        instance = MainActivity.this;
        videoProgressBar = findViewById(R.id.progress_video_list);
        loadMoreProgressBar = findViewById(R.id.loadMoreProgress);

        // Set up navigation drawer
        DrawerToggle toggle = new DrawerToggle(
                this,
                MainActivity.this,
                drawerLayout,
                toolbar,
                R.string.openDrawer,
                R.string.closeDrawer);

        drawerLayout.setDrawerListener(toggle);

        // Screen view event details
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Main Screen");
        bundle.putString("full_text", "All video list by sorting screen opened");

        // Initialize API interface
        apiInterface = ApiClient.getClient().create(APIInterface.class);

        // Check if categories data is available in storage and network availability
        String savedVideos = FileStorage.readCategories(MainActivity.this);
        // Online, a missing cache or an unset StatusMakerApp.isLoaded forces a category fetch.
        // Otherwise the cache is used. Offline, the cache is the only source, and without it only
        // the retry screen is shown.
        if (NetworkUtils.isNetworkAvailable(MainActivity.this)) {
            // If online and categories not loaded or nothing saved, load categories from network
            if (!StatusMakerApp.isLoaded || savedVideos == null) {
                loadCategories(false);
            } else {
                // If online but already loaded, load initial data
                loadInitialData();
            }
        } else {
            // If offline and no saved data, show try again screen
            if (savedVideos == null) {
                tryAgainLayout.setVisibility(View.VISIBLE);
            } else {
                // If offline but data exists, load initial data
                loadInitialData();
            }
        }

        // Set up try again button for when connectivity issues occur
        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying does nothing while offline, and the layout stays visible.
                if (NetworkUtils.isNetworkAvailable(MainActivity.this)) {
                    tryAgainLayout.setVisibility(View.GONE);
                    loadCategories(false);
                }
            }
        });
    }

    /**
     * Sets the full URLs for all video thumbnails, ZIP files, and video content
     * by combining the base URLs from the VideoByCatModel.Data with the individual
     * filenames stored in each ModelVideoList object.
     *
     * @param data The VideoByCatModel.Data object containing the base URLs for different content types
     */
    public final void prefixVideoUrls(VideoByCatModel.Data data) {
        // Process each video in the list to update its URLs
        for (int i = 0; i < videoList.size(); i++) {
            // Store the original ZIP URL (which is just the filename at this point)
            videoList.get(i).setZip(videoList.get(i).getZipUrl());

            // Combine base URLs with filenames to create full URLs
            videoList.get(i).setThumbUrl(data.getThumbPath() + "/" + videoList.get(i).getThumbUrl());
            // setZip above keeps the bare filename because this line overwrites zipUrl, so the two
            // must stay in this order. The method is not idempotent: a second call on the same
            // list prefixes the paths again.
            videoList.get(i).setZipUrl(data.getZipPath() + "/" + videoList.get(i).getZipUrl());
            videoList.get(i).setVideoUrl(data.getVideoPath() + "/" + videoList.get(i).getVideoUrl());
        }
    }

    /**
     * Loads video categories from the API.
     * Uses a callback handler for processing the response asynchronously.
     *
     * @param isfromSave Flag passed on to the response callback
     */
    public void loadCategories(final boolean isfromSave) {
        // Call the API to fetch all categories using the app ID
        apiInterface.getAllCategory(getResources().getString(R.string.app_id)).enqueue(new MainDataCallback(
                MainActivity.this,
                isfromSave
        ));
    }

    public void prepareVideoSelection() {

    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touch input, including any visible button,
     * until setTouchBlocked(false) clears it.
     */
    public void setTouchBlocked(boolean block) {
        if (block) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Loads initial data for the app when starting up.
     * Attempts to load cached data first, and falls back to network if available,
     * or shows an error UI if neither is available.
     */
    public final void loadInitialData() {
        // Try to read categories from storage
        String categoriesJson = FileStorage.readCategories(MainActivity.this);

        if (categoriesJson != null) {
            // Parse the categories JSON
            Gson gson = new Gson();
            // Gson returns null for empty input, which is handled by the else branch below.
            videoDataModel = gson.fromJson(categoriesJson, VideoDataModel.class);

            if (videoDataModel != null) {
                // Initialize data structures for each category
                categories = videoDataModel.getData().getData();
                for (VideoCategoryData category : categories) {
                    // Resets per-category state in the StatusMakerApp maps, keyed by name: not
                    // loaded, page 1, no videos. Categories with the same name share one entry.
                    StatusMakerApp.categoryLoadedMap.put(category.getName(), false);
                    StatusMakerApp.categoryPages.put(category.getName(), 1);
                    StatusMakerApp.categoryVideos.put(category.getName(), null);
                }

                // Try to load cached videos
                String videosJson = FileStorage.readCategoryVideos(
                        MainActivity.this,
                        categories.get(0).getName()
                );

                // Only the first category's videos are loaded on start. categories must be
                // non-empty, or get(0) throws IndexOutOfBoundsException.
                if (videosJson != null) {
                    // If cached videos exist, load them
                    loadCachedVideos();
                } else if (NetworkUtils.isNetworkAvailable(MainActivity.this)) {
                    // If no cached videos but network available, load from network
                    loadVideosFromNetwork();
                } else {
                    // If no cached videos and no network, show error UI
                    setTouchBlocked(false);
                    tryAgainLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // If categories parsing failed, show error UI
                setTouchBlocked(false);
                tryAgainLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // If no cached categories, show error UI
            setTouchBlocked(false);
            tryAgainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads videos from the network for the first category.
     * Shows appropriate UI feedback during the loading process.
     */
    public final void loadVideosFromNetwork() {
        // Show loading indicator
        videoProgressBar.setVisibility(View.VISIBLE);

        // Block UI interactions only if no videos are already loaded
        if (videoList != null && videoList.size() > 0) {
            // Touch stays enabled when a list is already on screen. It is blocked only when there
            // is nothing to interact with yet.
            setTouchBlocked(false);
        } else {
            setTouchBlocked(true);
        }

        // Make API call to fetch videos for the first category
        apiInterface.getVideoByCat(
                getResources().getString(R.string.app_id),
                "1", // First page
                "" + categories.get(0).getId() // First category ID
        ).enqueue(new MainCategoryCallback(MainActivity.this));
    }

    /**
     * Loads videos from cached storage for the first category.
     * Updates UI with appropriate feedback and fallbacks.
     */
    public final void loadCachedVideos() {
        // Read cached videos from storage
        String videosJson = FileStorage.readCategoryVideos(
                MainActivity.this,
                categories.get(0).getName()
        );

        if (videosJson != null) {
            // Parse the videos JSON
            Gson gson = new Gson();
            VideoByCatModel videoData = gson.fromJson(videosJson, VideoByCatModel.class);

            if (videoData != null) {
                // Set up pagination
                currentPage = 2; // Next page to load

                // Process video data
                VideoByCatModel.Data data = videoData.getData();
                // The cached page replaces videoList rather than extending it. prefixVideoUrls
                // runs on the new list before setupLists, so the adapter only ever sees full URLs.
                videoList = data.getData();
                prefixVideoUrls(data);

                // Set up UI with loaded videos
                setupLists();
                videoProgressBar.setVisibility(View.GONE);
                setTouchBlocked(false);
            } else {
                // If parsing failed, show error UI
                setTouchBlocked(false);
                tryAgainLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // If no cached videos, show error UI
            setTouchBlocked(false);
            tryAgainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the category and video lists with their respective adapters and layout managers.
     * Also configures scroll listeners for pagination.
     */
    public void setupLists() {
        // Each call creates fresh adapters and adds another scroll listener alongside any added
        // earlier.
        if (videoList != null) {
            // Set up category list with horizontal scrolling
            categoryLayoutManager = new LinearLayoutManager(MainActivity.this, RecyclerView.HORIZONTAL, false);
            categoryListView.setLayoutManager(categoryLayoutManager);
            categoryAdapter = new CategoryAdapter(MainActivity.this, categories, MainActivity.this);
            categoryListView.setAdapter(categoryAdapter);

            // Set up video list with staggered grid layout
            videoLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            videoListView.setLayoutManager(videoLayoutManager);
            videoAdapter = new VideoAdapter(videoList, instance, MainActivity.this);
            videoListView.setAdapter(videoAdapter);

            // Add scroll listener for pagination
            videoListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (videoLayoutManager != null) {
                        // Log the first visible item; paging below asks whether the list can still scroll down
                        int[] positions = videoLayoutManager.findFirstVisibleItemPositions(null);
                        Log.e(logTag, "" + positions[0]);

                        // Check if we should load more content
                        if (!isLastPage && !isLoadingMore && !recyclerView.canScrollVertically(1)) {
                            // Set before enqueueing so the next onScrolled events, which arrive
                            // many times per gesture, do not send the same page again.
                            isLoadingMore = true;

                            // Show loading indicator
                            loadMoreProgressBar.setVisibility(View.VISIBLE);

                            // Make API call for next page
                            apiInterface.getVideoByCat(
                                    getResources().getString(R.string.app_id),
                                    currentPage + "",
                                    categories.get(0).getId() + ""
                            ).enqueue(new MainPageCallback(MainActivity.this));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called when the activity is about to be paused.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Called when the activity will start interacting with the user.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles video item click events.
     * Shows an interstitial ad before launching the video player.
     *
     * @param position The position of the clicked item in the list
     * @param video    The video data object for the clicked item
     */
    @Override
    public void onVideoItemClicked(final int position, final ModelVideoList video) {
        // Show interstitial ad then launch the video player
        AdManager.getInstance().showInterstitial(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                String videoId = String.valueOf(video.getId());
                prepareVideoSelection();

                // Launch the video player activity
                Intent intent = new Intent(instance, PlayVideoActivity.class);
                // If a PlayVideoActivity is already in the task, the activities above it are
                // cleared instead of stacking another instance on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The video is passed as a Gson JSON string, so the receiver must parse it with
                // the same model.
                intent.putExtra("video_object", new Gson().toJson(video));
                // Uses the static instance, which may be a newer MainActivity than the one whose
                // list was tapped.
                instance.startActivity(intent);
                return null;
            }
        }, true, "video_selected");
    }

    /**
     * Handles category item click events.
     * Shows an interstitial ad before launching the category detail screen.
     *
     * @param category The category data object for the clicked item
     */
    @Override
    public void onCategorySelected(final VideoCategoryData category) {
        // Show interstitial ad then launch the category detail activity
        AdManager.getInstance().showInterstitial(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                startActivity(new Intent(MainActivity.this, CategoryDataActivity.class)
                        .putExtra("categoryObject", category));
                return null;
            }
        }, true, "category_selected");
    }
}
