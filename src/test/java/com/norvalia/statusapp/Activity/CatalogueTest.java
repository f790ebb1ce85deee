/*
 * Runs the main screen, the category screens, the category list, search and the drawer entries
 * against the stub server started by TestSupport.startServer. It switches network state through
 * the ConnectivityManager shadow. Loading goes through process-wide caches on StatusMakerApp, JSON
 * files in the app's files directory and the shared Retrofit instance in ApiClient.
 * resetProcessCaches clears the in-memory caches and the Retrofit instance and starts the server
 * before and after every test. Tests reach error paths by pointing the API at a failing base URL
 * or by deleting cache files. Responses arrive asynchronously, so most checks poll with
 * TestSupport.waitFor.
 */
package com.norvalia.statusapp.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvalia.statusapp.StatusMakerApp;
import com.norvalia.statusapp.TestSupport;
import com.norvalia.statusapp.model.ModelVideoList;
import com.norvalia.statusapp.model.VideoCategoryData;
import com.norvalia.statusapp.statussave.WhatsappActivity;
import com.norvalia.statusapp.webservice.APIInterface;
import com.statusmaker.vidx.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.video.status.network.ApiClient;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Main screen (with its drawer), category screens and search, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * The active network at construction is kept here; setOnline swaps between it and null, so
     * "offline" means no active network at all.
     */
    private final NetworkInfo online = network.getActiveNetworkInfo();

    @Before
    @After
    public void resetProcessCaches() throws Exception {
        // Clearing isLoaded and the category maps makes the next screen fetch again instead of
        // using memory; nulling retrofit keeps a base URL set by one test from reaching the next.
        StatusMakerApp.isLoaded = false;
        StatusMakerApp.categoryLoadedMap.clear();
        StatusMakerApp.categoryPages.clear();
        StatusMakerApp.categoryVideos.clear();
        ApiClient.retrofit = null;
        TestSupport.startServer();
    }

    /** A base URL on the stub server under which nothing is served: every request gets an error status (404). */
    private static final String MISSING = "http://localhost:18080/missing/";

    private static APIInterface api(String baseUrl) {
        // Copies the shared client's setup onto another base URL, so the new interface differs
        // from the working one only in its host and path.
        return ApiClient.getClient().newBuilder().baseUrl(baseUrl).build().create(APIInterface.class);
    }

    /** Scrolls to the top and back to the end, so that the list reports a scroll that ends at its bottom. */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, -10000);
        list.scrollBy(0, 10000);
    }

    private void setOnline(boolean on) {
        shadowOf(network).setActiveNetworkInfo(on ? online : null);
    }

    /** Renames Love's first cached video: a screen showing "Cached" shows the file cache. */
    private void markCache() throws Exception {
        // Rewrites the saved Love page in place, so the next read of the file shows the title
        // "Cached"; an earlier load must have written Love.json.
        File page = new File(app.getFilesDir(), "Love.json");
        Files.write(page.toPath(), new String(Files.readAllBytes(page.toPath()), "UTF-8").replace("Love Hearts", "Cached").getBytes("UTF-8"));
    }

    private static MainActivity newMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static MainActivity loadedMain() {
        MainActivity main = newMain();
        // The video adapter appears once the first load has finished; waiting on it keeps the test
        // from racing the request.
        TestSupport.waitFor(() -> main.videoAdapter != null);
        return main;
    }

    private CategoryDataActivity open(VideoCategoryData category) {
        return Robolectric.buildActivity(CategoryDataActivity.class,
                new Intent(app, CategoryDataActivity.class).putExtra("categoryObject", category)).setup().get();
    }

    private static void click(RecyclerView list, int position) {
        // The row must be laid out: findViewHolderForAdapterPosition returns null for a position
        // with no bound view, and the click would then throw.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** For the drawer: offline, the main screen requests nothing and fills no process-wide cache. */
    private MainActivity offlineMain() {
        setOnline(false);
        return newMain();
    }

    private static Intent tap(MainActivity screen, int id) {
        screen.findViewById(id).performClick();
        // Returns the next started intent, or null if the tap started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void mainScreenLoadsCachesAndPages() {
        MainActivity main = loadedMain();
        // The stub serves three categories; the first video's thumbnail, video and zip URLs are
        // absolute on the server host, and both the all-tab cache and Love's cache are written to
        // files.
        assertEquals(3, main.categoryListView.getAdapter().getItemCount());
        ModelVideoList first = main.videoList.get(0);
        assertEquals("http://localhost:18080/media/thumbs/love1.png http://localhost:18080/media/videos/love1.mp4 "
                + "http://localhost:18080/media/zips/love1.zip", first.getThumbUrl() + " " + first.getVideoUrl() + " " + first.getZipUrl());
        assertTrue(new File(app.getFilesDir(), "all_tab_offline_json.json").exists() && new File(app.getFilesDir(), "Love.json").exists());

        // Each scroll to the bottom requests one more page; page 2 brings the count to 6.
        main.videoListView.scrollBy(0, 10000);
        TestSupport.waitFor(() -> main.videoListView.getAdapter().getItemCount() == 6);
        main.videoListView.scrollBy(0, 10000);
        TestSupport.waitFor(() -> main.isLastPage); // page 3 is empty

        // a row whose position is not known yet (the list changed, no layout since) ignores a tap
        RecyclerView.ViewHolder row = main.videoListView.getChildViewHolder(main.videoListView.getChildAt(0));
        // notifyDataSetChanged leaves the held row with no adapter position until the next layout;
        // peekNextStartedActivity checks that nothing started without consuming the queue.
        main.videoAdapter.notifyDataSetChanged();
        row.itemView.performClick();
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void pagingGoesOnAfterAPageFailsOrGetsAnErrorStatus() {
        MainActivity main = loadedMain();
        APIInterface working = main.apiInterface;
        // Two kinds of failure: under MISSING the server answers with an error status, while port
        // 1 refuses the connection. Each must clear the loading flag and hide the progress bar, so
        // a later scroll can page again.
        for (String base : new String[]{MISSING, "http://localhost:1/"}) {
            main.apiInterface = api(base);
            scrollToEnd(main.videoListView);
            assertTrue(main.isLoadingMore);
            TestSupport.waitFor(() -> !main.isLoadingMore && main.loadMoreProgressBar.getVisibility() == View.GONE);
        }
        // With the working interface restored, the count reaches 6, which shows the failed
        // attempts did not advance the page number past 2.
        main.apiInterface = working;
        scrollToEnd(main.videoListView);
        TestSupport.waitFor(() -> main.videoListView.getAdapter().getItemCount() == 6);

        CategoryDataActivity love = open(main.categories.get(0));
        // Love's short first page sits near its end, so page 2 follows at once; waiting until
        // loading stops keeps the next scroll from being ignored.
        TestSupport.waitFor(() -> love.videos.size() == 6 && !love.loadingMore);
        for (String base : new String[]{MISSING, "http://localhost:1/"}) {
            love.apiInterface = api(base);
            scrollToEnd(love.videoList);
            assertTrue(love.loadingMore);
            TestSupport.waitFor(() -> !love.loadingMore && love.loadMoreProgress.getVisibility() == View.GONE);
        }
        love.apiInterface = working;
        scrollToEnd(love.videoList);
        // With the interface restored, the next page (the empty one) loads and sets endReached, so
        // paging resumed where it failed.
        TestSupport.waitFor(() -> love.endReached);
    }

    @Test
    public void firstRequestsAnsweredWithAnErrorStatusShowTheRetryLayout() {
        ArrayList<VideoCategoryData> categories = loadedMain().categories; // caches the categories and Love's first page
        // With Love's file gone and the shared client pointed at MISSING, only the cached
        // categories remain, and the video request gets an error status.
        new File(app.getFilesDir(), "Love.json").delete();
        ApiClient.retrofit = ApiClient.getClient().newBuilder().baseUrl(MISSING).build();
        MainActivity main = newMain(); // the categories from the cache, the videos from the server
        TestSupport.waitFor(() -> main.tryAgainLayout.getVisibility() == View.VISIBLE);
        // FLAG_NOT_TOUCHABLE is cleared, so the window takes touches again and the retry button
        // can be tapped.
        assertEquals(0, main.getWindow().getAttributes().flags & FLAG_NOT_TOUCHABLE);

        CategoryDataActivity birthday = open(categories.get(1));
        TestSupport.waitFor(() -> birthday.tryAgainLayout.getVisibility() == View.VISIBLE);
        // On the category screen, the first-load spinner is hidden once the retry layout shows.
        assertEquals(View.GONE, birthday.progressVideoList.getVisibility());
        assertEquals(0, birthday.getWindow().getAttributes().flags & FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void mainScreenFallsBackToCacheOrRetry() throws Exception {
        setOnline(false);
        MainActivity offline = newMain();
        // Offline, with nothing loaded yet in this process, the retry layout shows at once.
        assertEquals(View.VISIBLE, offline.tryAgainLayout.getVisibility());
        setOnline(true);
        // Coming online and retrying loads normally and hides the retry layout again.
        offline.tryAgainButton.performClick();
        TestSupport.waitFor(() -> offline.videoAdapter != null);
        assertEquals(View.GONE, offline.tryAgainLayout.getVisibility());

        // loaded in this process: a new main screen shows the cache at once, online or not, fetching nothing
        markCache();
        assertEquals("Cached", newMain().videoList.get(0).getTitle());
        setOnline(false);
        assertEquals("Cached", newMain().videoList.get(0).getTitle());

        // a failed load with nothing cached shows the retry layout, and the window takes touches
        setOnline(true);
        // isLoaded false and an empty files directory remove both caches; port 1 refuses the
        // connection, so the load fails outright rather than getting an error status.
        StatusMakerApp.isLoaded = false;
        for (File file : app.getFilesDir().listFiles()) file.delete();
        ApiClient.retrofit = ApiClient.getClient().newBuilder().baseUrl("http://localhost:1/").build();
        MainActivity failed = newMain();
        TestSupport.waitFor(() -> failed.tryAgainLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, failed.getWindow().getAttributes().flags & FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void categoryTapOpensItsScreenThroughTheInterstitial() {
        MainActivity main = loadedMain();
        // A tap on position 0 starts nothing; a tap on position 1 starts the category screen,
        // which passInterstitial lets through before TestSupport.start builds it.
        click(main.categoryListView, 0);
        assertNull(shadowOf(main).peekNextStartedActivity());
        click(main.categoryListView, 1);
        TestSupport.passInterstitial(TestSupport.started(CategoryDataActivity.class));
        ActivityController<CategoryDataActivity> screen = TestSupport.start(CategoryDataActivity.class);
        CategoryDataActivity birthday = screen.get();
        assertEquals("Birthday", birthday.titleText.getText().toString());
        TestSupport.waitFor(() -> birthday.endReached); // page 1 (3 videos), then the empty page 2
        // Birthday ends with 3 videos, because its second page is empty.
        assertEquals(3, birthday.videoList.getAdapter().getItemCount());
        birthday.backButton.performClick();
        assertTrue(birthday.isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    public void categoryScreenUsesNetworkMemoryFileCacheOrRetry() throws Exception {
        ArrayList<VideoCategoryData> categories = loadedMain().categories;
        CategoryDataActivity fromNetwork = open(categories.get(0));
        TestSupport.waitFor(() -> fromNetwork.videos.size() == 6); // position 0 is within 5 of the end: page 2 follows
        fromNetwork.videoList.scrollBy(0, 10000);
        TestSupport.waitFor(() -> fromNetwork.endReached);

        // The cached list comes back whole and at once.
        assertEquals(6, open(categories.get(0)).videos.size()); // memory: all pages, at once
        markCache();
        // Offline with Love cached in memory and on file, the screen reads the file, which the
        // rename marks; the thumbnail URL matches the one from the network.
        setOnline(false);
        CategoryDataActivity fromFile = open(categories.get(0));
        assertEquals("Cached", fromFile.videos.get(0).getTitle());
        assertEquals("http://localhost:18080/media/thumbs/love1.png", fromFile.videos.get(0).getThumbUrl());

        // Friendship was never opened, so offline it has no cache and shows the retry layout;
        // retrying online fetches its two videos.
        CategoryDataActivity uncached = open(categories.get(2));
        assertEquals(View.VISIBLE, uncached.tryAgainLayout.getVisibility());
        setOnline(true);
        uncached.tryAgainButton.performClick();
        TestSupport.waitFor(() -> uncached.adapter != null && uncached.videos.size() == 2);
        assertEquals(View.GONE, uncached.tryAgainLayout.getVisibility());
    }

    @Test
    public void categoryListShowsItsExtraAndOpensTheTappedOne() {
        CategoryListActivity list = Robolectric.buildActivity(CategoryListActivity.class,
                new Intent(app, CategoryListActivity.class).putExtra("categoryList", loadedMain().categories)).setup().get();
        assertEquals(3, list.categoryList.getAdapter().getItemCount());
        click(list.categoryList, 2);
        Intent next = shadowOf(list).getNextStartedActivity();
        // The tapped row's category is passed on, whole, as the categoryObject extra.
        assertEquals("Friendship", ((VideoCategoryData) next.getSerializableExtra("categoryObject")).getName());
    }

    @Test
    public void searchFiltersByTitleAndOpensTheTemplate() {
        loadedMain().findViewById(R.id.img_search).performClick();
        SearchActivity search = TestSupport.follow(SearchActivity.class);
        search.searchInput.setText("VALENTINE"); // the 4th video: a tap must take the filtered row
        // Filtering ignores case, so the upper-case query matches "Sweet Valentine". Waiting on
        // the child count too makes sure the filtered row is laid out before the click.
        TestSupport.waitFor(() -> search.adapter.getItemCount() == 1 && search.trendingRecycler.getChildCount() == 1);
        assertEquals(View.GONE, search.trendingLabel.getVisibility());
        click(search.trendingRecycler, 0);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), open.getComponent().getClassName());
        // The chosen video is passed to PlayVideoActivity as JSON in the video_object extra.
        assertEquals("Sweet Valentine", new Gson().fromJson(open.getStringExtra("video_object"), ModelVideoList.class).getTitle());

        // Clearing the query restores all four videos and shows the trending label again.
        search.searchInput.setText("");
        TestSupport.waitFor(() -> search.adapter.getItemCount() == 4);
        assertEquals(View.VISIBLE, search.trendingLabel.getVisibility());
    }

    @Test
    public void menuIconOpensAndClosesTheDrawer() {
        MainActivity main = offlineMain();
        // The same icon toggles the drawer: the first pass waits for it to open, the second for it
        // to close.
        for (boolean open : new boolean[]{true, false}) {
            main.findViewById(R.id.img_back).performClick();
            TestSupport.waitFor(() -> { // each frame's draw runs computeScroll, which moves the slide on
                main.drawerLayout.computeScroll();
                return main.drawerLayout.isDrawerOpen(GravityCompat.START) == open;
            });
        }
    }

    @Test
    public void shareAppOpensAChooserWithTheStoreLink() {
        // The shared text ends with the app's store page address.
        Intent chooser = tap(offlineMain(), R.id.ll_share_app_nav);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.statusmaker.vidx"));
    }

    @Test
    public void rateAppOpensTheStoreOrToasts() {
        MainActivity main = offlineMain();
        // The rate entry opens the store's market link for this package; once activity checks are
        // on and nothing handles it, no activity starts and a toast shows.
        assertEquals("market://details?id=com.statusmaker.vidx", tap(main, R.id.ll_rate_app_nav).getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // nothing handles the link
        assertNull(tap(main, R.id.ll_rate_app_nav));
        // The toast text keeps its leading space.
        assertEquals(" Sorry, Not able to open!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyLoadsItsPageAndSendsOutsideLinksOut() {
        offlineMain().findViewById(R.id.ll_privacy_policy_nav).performClick();
        PolicyActivity policy = TestSupport.follow(PolicyActivity.class);
        String url = "https://google.com";
        // The policy screen loads its URL directly; its progress bar stays visible until
        // onPageFinished is called.
        assertEquals(url, shadowOf(policy.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(policy.webView).getWebViewClient();
        assertEquals(View.VISIBLE, policy.progressBar.getVisibility());
        client.onPageFinished(policy.webView, url);
        assertEquals(View.GONE, policy.progressBar.getVisibility());

        // An outside link is overridden and sent out as ACTION_VIEW; with activity checks on, a
        // link no app handles is still overridden, and no activity is started.
        assertTrue(client.shouldOverrideUrlLoading(policy.webView, "https://example.com/terms"));
        Intent out = shadowOf(policy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://example.com/terms", out.getAction() + " " + out.getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app handles this link: it is dropped
        assertTrue(client.shouldOverrideUrlLoading(policy.webView, "unknown:link"));
    }

    @Test
    public void myVideosOpensMyVideos() {
        assertEquals(MyVideosActivity.class.getName(), tap(offlineMain(), R.id.ll_my_video_nav).getComponent().getClassName());
    }

    @Test
    public void statusSaverEntriesAskForStoragePermissionThenOpenWhatsapp() {
        // The drawer entry and the download icon both ask for storage first; each uses a fresh
        // screen, so the last requested permission belongs to that tap.
        for (int id : new int[]{R.id.ll_wa_status_nav, R.id.downloadImg}) {
            MainActivity screen = offlineMain();
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(screen, id).getAction());
            ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
            // Request code 152 with WRITE_EXTERNAL_STORAGE first; tap sees only the permission
            // request intent, not WhatsappActivity.
            assertEquals("152 " + Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestCode + " " + asked.requestedPermissions[0]);
        }
        // Once the permission is granted, both entries open WhatsappActivity directly without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = offlineMain();
        assertEquals(WhatsappActivity.class.getName(), tap(main, R.id.ll_wa_status_nav).getComponent().getClassName());
        assertEquals(WhatsappActivity.class.getName(), tap(main, R.id.downloadImg).getComponent().getClassName());
    }
}
