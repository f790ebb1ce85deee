/*
 * Handles each load-more page for the category shown in CategoryDataActivity. A successful reply
 * advances the page counter on the activity and in the app-wide map, turns every video's relative
 * thumb, zip and video paths into full ones using the base paths carried in the reply, appends
 * them to the shown list and refreshes the adapter. A null or empty list sets endReached so no
 * further pages are requested. Whatever the outcome, loadingMore is cleared, the footer spinner
 * hidden and touch unblocked.
 */
package app.player.listeners;

import android.util.Log;
import android.view.View;

import com.norvalia.statusapp.Activity.CategoryDataActivity;
import com.norvalia.statusapp.StatusMakerApp;
import com.norvalia.statusapp.model.ModelVideoList;
import com.norvalia.statusapp.model.VideoByCatModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryPageCallback implements Callback<VideoByCatModel> {

    public final CategoryDataActivity activity;

    public CategoryPageCallback(CategoryDataActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<VideoByCatModel> call, Response<VideoByCatModel> response) {
        // Responses outside 2xx change no paging state; any answer ends the request below.
        if (response.isSuccessful()) {
            // The counter moves on before the list is checked, so even an empty final page
            // advances it, e.g. from 3 to 4.
            activity.page++;
            StatusMakerApp.categoryPages.put( activity.category.getName(), activity.page);
            VideoByCatModel videoByCat = response.body();
            VideoByCatModel.Data videoData = videoByCat.getData();
            if (videoData.getData() != null) {
                // prefix the relative urls with their base paths
                ArrayList videos = videoData.getData();
                for (int i = 0; i < videos.size(); i++) {
                    ModelVideoList video = (ModelVideoList) videos.get(i);
                    // zip keeps the bare zip path; it has to be copied before zipUrl is rewritten
                    // two lines below, or it would receive the full URL.
                    video.setZip(video.getZipUrl());
                    // For example, thumbPath "thumbs" and thumbUrl "a.jpg" become "thumbs/a.jpg";
                    // zip and video paths are joined the same way.
                    video.setThumbUrl(videoData.getThumbPath() + "/" + video.getThumbUrl());
                    video.setZipUrl(videoData.getZipPath() + "/" + video.getZipUrl());
                    video.setVideoUrl(videoData.getVideoPath() + "/" + video.getVideoUrl());
                }
                activity.videos.addAll(videos);
                // The map is given the activity's own list object, the same one just extended, so
                // both hold the appended items.
                StatusMakerApp.categoryVideos.put( activity.category.getName(), activity.videos );
                activity.adapter.notifyDataSetChanged();
            } else
                activity.endReached = true;
            // An empty page also marks the end; the null case is covered by the else above.
            if (videoData.getData() != null && videoData.getData().size() == 0 )
                activity.endReached = true;
        }

        activity.loadingMore = false;

        activity.loadMoreProgress.setVisibility(View.GONE);
        activity.setTouchBlocked(false);
    }

    @Override
    public void onFailure(Call<VideoByCatModel> call, Throwable t) {
        // The page counter and endReached stay unchanged after a failure; a later scroll asks again.
        call.cancel();
        activity.loadingMore = false;
        String message = t.getMessage();
        Log.e(CategoryDataActivity.logTag,"onFailure Message : " + message);
        activity.setTouchBlocked(false);
        activity.loadMoreProgress.setVisibility(View.GONE);
    }
}
