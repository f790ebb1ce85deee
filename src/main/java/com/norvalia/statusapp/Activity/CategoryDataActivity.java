/*
 * Shows the videos of one category in a two-column staggered grid and requests further pages as
 * the user scrolls. The category arrives as the serializable extra categoryObject. onCreate then
 * chooses one of four paths: the lists kept in StatusMakerApp's static maps when online and
 * already loaded, a fresh load through loadVideos when online and not loaded, the JSON file cache
 * when offline, or the try-again panel. Network replies go to CategoryFetchCallback and
 * CategoryPageCallback, which receive this activity. The page counter and the loadingMore and
 * endReached flags gate the requests sent from the scroll listener.
 */
package com.norvalia.statusapp.Activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.norvalia.statusapp.StatusMakerApp;
import com.norvalia.statusapp.model.ModelVideoList;
import com.norvalia.statusapp.model.VideoByCatModel;
import com.norvalia.statusapp.model.VideoCategoryData;
import com.norvalia.statusapp.webservice.APIInterface;
import com.statusmaker.vidx.R;

import app.ads.AdManager;
import app.video.status.network.ApiClient;
import app.player.listeners.CategoryFetchCallback;
import app.player.listeners.CategoryPageCallback;
import app.storage.FileStorage;
import app.utils.NetworkUtils;
import app.video.adapter.VideoAdapter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class CategoryDataActivity extends AppCompatActivity implements VideoAdapter.OnVideoItemClickListener {

    public static String logTag = CategoryDataActivity.class.getSimpleName();
    public APIInterface apiInterface;
    public VideoCategoryData category;
    public TextView noDataText;
    public StaggeredGridLayoutManager layoutManager;
    public RecyclerView videoList;
    public VideoAdapter adapter;
    /**
     * Passed to VideoAdapter in setupVideoList. Before that call it is replaced by the stored or
     * cached list.
     */
    public ArrayList<ModelVideoList> videos = new ArrayList<>();
    public ProgressBar progressVideoList;
    public ProgressBar loadMoreProgress;
    /**
     * Set true when a scroll-triggered request starts. The scroll listener sends no request while
     * it or endReached is true, and nothing in this class sets either back to false.
     */
    public boolean loadingMore = false;
    public boolean endReached = false;
    /**
     * Page number sent with the next scroll-triggered request. It is restored from
     * StatusMakerApp.categoryPages when the stored list is reused, and set to 2 after the file
     * cache, which stands for page 1.
     */
    public int page = 1;
    public ImageView backButton;
    public LinearLayout tryAgainLayout;
    public TextView tryAgainButton;
    public TextView titleText;
    /**
     * Static reference set in onCreate and used as the Context for network checks, the adapter and
     * starting PlayVideoActivity; a newer CategoryDataActivity overwrites it.
     */
    public static CategoryDataActivity instance;
    public String sortOrder="popular";
    public VideoByCatModel videoByCat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_data);

        // logs the hash of each signing certificate
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String something = new String(Base64.encode(md.digest(), 0));
                Log.e(logTag, "" + something);
            }
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        titleText = findViewById(R.id.text_title);
        ImageView filterButton = findViewById(R.id.ib_filter);
        noDataText = findViewById(R.id.text_no_data);
        noDataText = findViewById(R.id.text_no_data);
        videoList = findViewById(R.id.rv_video_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.ib_back);
        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainLayout = findViewById(R.id.layout_try_again);
        progressVideoList = findViewById(R.id.progress_video_list);
        loadMoreProgress = findViewById(R.id.loadMoreProgress);

        AdManager.getInstance().renderPreloadedBanner(0, this, findViewById(R.id.rootAdView));

        instance = CategoryDataActivity.this;

        Bundle params = new Bundle();
        params.putString("screen_name", "Video list by Category Screen");
        params.putString("full_text", "List of videos filtered by category screen opened");

        if (getIntent() != null) {
            category = (VideoCategoryData) getIntent().getSerializableExtra("categoryObject");
        }

        apiInterface = ApiClient.getClient().create(APIInterface.class);
        // category comes only from the intent extra, so the title, the cache key and every request
        // below need that extra to be present.
        titleText.setText(category.getName());

        // The file cache is keyed by category name and read before the network check, but it is
        // only used on the offline path.
        String videoByCategoryJsonString = FileStorage.readCache(this, category.getName());

        if (NetworkUtils.isNetworkAvailable(instance)) {
            // Reuse applies when online and categoryLoadedMap marks this name loaded with a list
            // in categoryVideos. The stored page number is restored so paging continues where it
            // stopped.
            if (StatusMakerApp.categoryLoadedMap.get(category.getName()) && StatusMakerApp.categoryVideos.get(category.getName()) != null) {
                page = StatusMakerApp.categoryPages.get(category.getName());
                tryAgainLayout.setVisibility(View.GONE);

                if (StatusMakerApp.categoryVideos.get(category.getName()) != null) {
                    ArrayList<ModelVideoList> videosToShow = StatusMakerApp.categoryVideos.get(category.getName());
                    if (videosToShow != null) {
                        videos = videosToShow;
                        setupVideoList();
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                    }
                } else {
                    noDataText.setVisibility(View.VISIBLE);
                }
                progressVideoList.setVisibility(View.GONE);
                setTouchBlocked(false);
            } else {
                // Online, with nothing stored for this category, so the first page is fetched.
                loadVideos(false);
            }
        } else if (videoByCategoryJsonString != null) {
            String cachedData = FileStorage.readCache(this, category.getName());
            if (cachedData != null) {
                // The cached JSON holds the first page, so the next scroll request asks for page
                // 2.
                page = 2;
                tryAgainLayout.setVisibility(View.GONE);
                videoByCat = new Gson().fromJson(cachedData, VideoByCatModel.class);
                if (videoByCat.getData() != null) {
                    VideoByCatModel.Data data = videoByCat.getData();
                    videos = data.getData();
                    StatusMakerApp.categoryVideos.put(category.getName(), videos);
                    if (videos != null) {
                        // Cached entries hold bare file names; prefixUrls turns them into full
                        // URLs before the adapter gets the list.
                        prefixUrls(data);
                        setupVideoList();
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                    }
                } else {
                    noDataText.setVisibility(View.VISIBLE);
                }
                progressVideoList.setVisibility(View.GONE);
                setTouchBlocked(false);
            } else {
                tryAgainLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Offline with no cache, the try-again panel is the only content shown.
            tryAgainLayout.setVisibility(View.VISIBLE);
        }


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides the panel and reloads only when the network is back; otherwise the
                // tap does nothing.
                if (NetworkUtils.isNetworkAvailable(instance)) {
                    tryAgainLayout.setVisibility(View.GONE);
                    String sOrder = sortOrder;
                    loadVideos(false);
                }
            }
        });

    }

    /**
     * Rewrites each item in the videos field, not the list inside data, by joining data's base
     * paths and the item's name with a slash. setZip copies the bare zip name before zipUrl is
     * rewritten, so those lines must keep this order. For zipPath z and zipUrl a.zip, the result
     * is zip a.zip and zipUrl z/a.zip. Running it twice on the same list would prefix the paths
     * twice.
     */
    public final void prefixUrls(VideoByCatModel.Data data){
        for (int i = 0; i < videos.size(); i++) {
            videos.get(i).setZip(videos.get(i).getZipUrl());
            videos.get(i).setThumbUrl(data.getThumbPath() + "/" + videos.get(i).getThumbUrl());
            videos.get(i).setZipUrl(data.getZipPath() + "/" + videos.get(i).getZipUrl());
            videos.get(i).setVideoUrl(data.getVideoPath() + "/" + videos.get(i).getVideoUrl());
        }
    }

    @Override
    public void onVideoItemClicked(int pos, ModelVideoList video) {
        // The video goes to PlayVideoActivity as JSON under video_object. CLEAR_TOP closes
        // activities above an existing PlayVideoActivity in the task.
        Intent intent = new Intent(instance, PlayVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("video_object", new Gson().toJson(video));
        instance.startActivity(intent);
    }

    // blocks touch input on the window while loading
    public void setTouchBlocked(boolean blocked) {
        // FLAG_NOT_TOUCHABLE makes the window ignore all touches, so each block needs a later call
        // with false, as the cached paths in onCreate do.
        if (blocked)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Starts a request for page "1" and only passes moreVideos on to CategoryFetchCallback. Touch
     * stays enabled when videos already holds items, so the visible list remains usable; it is
     * blocked when the list is empty or null.
     */
    public void loadVideos(final boolean moreVideos) {

        progressVideoList.setVisibility(View.VISIBLE);
        if (videos != null && videos.size() > 0)
            setTouchBlocked(false);
        else
            setTouchBlocked(true);

        noDataText.setVisibility(View.GONE);
        tryAgainLayout.setVisibility(View.GONE);

        apiInterface.getVideoByCat(getResources().getString(R.string.app_id), "1", category.getId() + "")
                .enqueue(new CategoryFetchCallback(this, moreVideos));
    }

    public void setupVideoList() {
        // Each call builds a new layout manager and a new adapter around the current videos list.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        videoList.setLayoutManager(layoutManager);
        adapter = new VideoAdapter(videos, instance, this);
        videoList.setAdapter(adapter);

        // loads the next page when the list is scrolled near its end
        videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (layoutManager != null) {
                    // Only the first visible position of the first span is compared.
                    int visibleItemPositions[] = layoutManager.findFirstVisibleItemPositions(null);
                    Log.e(logTag, "" + visibleItemPositions[0]);
                    // Paging starts when that position is within five items of the end. With 20
                    // videos, reaching position 15 sends a request for the current page, and
                    // loadingMore then blocks further requests.
                    if (!endReached && !loadingMore && visibleItemPositions[0] >= videos.size() - 5) {
                        loadingMore = true;
                        loadingMore = true;
                        loadMoreProgress.setVisibility(View.VISIBLE);
                        apiInterface.getVideoByCat(getResources().getString(R.string.app_id), page + "", category.getId() + "")
                                .enqueue(new CategoryPageCallback(CategoryDataActivity.this));
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back, including the toolbar back button, goes only to BackPressHandler. super is not
        // called, so the screen closes only if that handler closes it.
        BackPressHandler.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
