/*
 * Handles the reply for the first page of videos on the main screen, which belong to the first
 * entry of activity.categories. With a body, it resets currentPage to 2, saves the raw JSON under
 * that category's name, marks the category loaded, prefixes the video URLs, builds the lists and
 * hides the spinner. Error statuses and network failures both fall back to loadCachedVideos.
 */
package app.player.listeners;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.norvalia.statusapp.Activity.MainActivity;
import com.norvalia.statusapp.StatusMakerApp;
import com.norvalia.statusapp.model.VideoByCatModel;

import app.storage.FileStorage;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//callback for main activity
public class MainCategoryCallback implements Callback<VideoByCatModel> {
    public final MainActivity activity;

    public MainCategoryCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VideoByCatModel> call, Response<VideoByCatModel> response) {
        if (response.isSuccessful()) {
                // Page 1 has arrived, so the next load-more call asks for page 2.
                activity.currentPage = 2;

                VideoByCatModel videoByCat = response.body();
                if(videoByCat != null) {
                    // categories must already be filled and non-empty here, since get(0) supplies
                    // the name for both the saved file and the loaded flag.
                    FileStorage.saveCategoryJson( activity, new Gson().toJson(videoByCat), activity.categories.get(0).getName() );
                    StatusMakerApp.categoryLoadedMap.put( activity.categories.get(0).getName(),true );
                    VideoByCatModel.Data videoData = videoByCat.getData();
                    activity.videoList = videoData.getData();
                    activity.prefixVideoUrls(videoData);
                    activity.setupLists();
                    activity.videoProgressBar.setVisibility(View.GONE);
                    activity.setTouchBlocked(false);
                }else{
                    // A successful reply without a body unblocks touch and offers the retry
                    // layout, without the cache fallback that a failure uses.
                    activity.setTouchBlocked(false);
                    activity.tryAgainLayout.setVisibility(View.VISIBLE);
                }
        } else {
            // An error status falls back as a failed request does.
            onFailure(call, new IOException("HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(Call<VideoByCatModel> call, Throwable t) {
        call.cancel();
        String message = t.getMessage();
        Log.e(MainActivity.logTag,"onFailure Message : " + message);
        activity.loadCachedVideos();
    }
}
