/*
 * Handles the reply for the first page of videos of the category shown in CategoryDataActivity. A
 * successful reply sets the page counter to 2 on the activity and in the app-wide map, writes the
 * whole response as JSON through FileStorage, stores the video list on the activity and in
 * StatusMakerApp.categoryVideos, then fills the list or shows the empty text. Error statuses and
 * network failures both end in onFailure, which hides the spinner and, depending on showErrorView,
 * offers the retry layout.
 */
package app.player.listeners;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.norvalia.statusapp.Activity.CategoryDataActivity;
import com.norvalia.statusapp.StatusMakerApp;
import com.norvalia.statusapp.model.VideoByCatModel;

import app.storage.FileStorage;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryFetchCallback implements Callback<VideoByCatModel> {
    public final boolean showErrorView;
    public final CategoryDataActivity activity;

    public CategoryFetchCallback(CategoryDataActivity activity, boolean showErrorView) {
        this.activity = activity;
        this.showErrorView = showErrorView;
    }
    @Override
    public void onResponse(Call<VideoByCatModel> call, Response<VideoByCatModel> response) {
        // An error status carries no body: it is handled as a failed request.
        if (!response.isSuccessful()) {
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        // Page 1 has just arrived, so the next load-more request asks for page 2.
        activity.page = 2;
        StatusMakerApp.categoryPages.put( activity.category.getName(), 2); //current page for the category 2
        activity.tryAgainLayout.setVisibility(View.GONE);
        activity.videoByCat = response.body();
        if(activity.videoByCat.getData() != null) {
            StatusMakerApp.categoryLoadedMap.put( activity.category.getName(),true );
            // The response is saved as soon as its data object is present, before the inner video
            // list is checked, so a reply with a null list is still written.
            FileStorage.saveCategoryJson(activity, new Gson().toJson(activity.videoByCat), activity.category.getName());
            VideoByCatModel.Data videoData = activity.videoByCat.getData();
            activity.videos = videoData.getData();
            StatusMakerApp.categoryVideos.put( activity.category.getName(), activity.videos );
            // A data object without a video list is shown the same way as no data at all: the
            // empty text appears and no adapter is set up.
            if(activity.videos != null) {
                activity.prefixUrls(videoData);
                activity.setupVideoList();
            }
            else
                activity.noDataText.setVisibility(View.VISIBLE);
        }
        else {
            activity.noDataText.setVisibility(View.VISIBLE);
        }
        activity.progressVideoList.setVisibility(View.GONE);
        activity.setTouchBlocked(false);
    }

    @Override
    public void onFailure(Call<VideoByCatModel> call, Throwable t) {
        call.cancel();
        activity.progressVideoList.setVisibility(View.GONE);
        String message = t.getMessage();
        Log.e(CategoryDataActivity.logTag,"onFailure Message : " + message);
        // The retry layout appears only when showErrorView is false; with true, a failure just
        // hides the spinner and unblocks touch.
        if(!showErrorView)
            activity.tryAgainLayout.setVisibility(View.VISIBLE);
        // Both paths end by unblocking touch on the window.
        activity.setTouchBlocked(false);
    }
}
