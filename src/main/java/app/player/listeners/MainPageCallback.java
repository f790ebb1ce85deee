/*
 * Handles each load-more page for the main screen's video list. A successful reply advances
 * currentPage, rewrites every video's relative thumb, zip and video paths into full ones with the
 * base paths in the reply, appends them to videoList and refreshes the adapter. A null or empty
 * list sets isLastPage so paging stops. Failures only clear the loading state, hide the footer
 * spinner and unblock touch.
 */
package app.player.listeners;

import android.util.Log;
import android.view.View;

import com.norvalia.statusapp.Activity.MainActivity;
import com.norvalia.statusapp.model.ModelVideoList;
import com.norvalia.statusapp.model.VideoByCatModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPageCallback implements Callback<VideoByCatModel> {
    public final MainActivity activity;

    public MainPageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VideoByCatModel> call, Response<VideoByCatModel> response) {
        if (response.isSuccessful()) {
                // The page advances before the list is checked, so an empty last page still moves
                // it on; unlike the category screen, no app-wide page map is updated.
                activity.currentPage++;
                VideoByCatModel videoByCat = response.body();
                VideoByCatModel.Data videoData = videoByCat.getData();
                if (videoData.getData() != null) {
                    // prefix the relative urls with their base paths
                    ArrayList videos = videoData.getData();
                    for (int i = 0; i < videos.size(); i++) {
                        ModelVideoList video = (ModelVideoList) videos.get(i);
                        // zip keeps the bare zip path, copied before zipUrl is overwritten on the
                        // line after next.
                        video.setZip(video.getZipUrl());
                        // For example, thumbPath "thumbs" and thumbUrl "a.jpg" become
                        // "thumbs/a.jpg".
                        video.setThumbUrl(videoData.getThumbPath() + "/" + video.getThumbUrl());
                        video.setZipUrl(videoData.getZipPath() + "/" + video.getZipUrl());
                        video.setVideoUrl(videoData.getVideoPath() + "/" + video.getVideoUrl());
                    }
                    activity.videoList.addAll(videos);
                    activity.videoAdapter.notifyDataSetChanged();
                } else
                    activity.isLastPage = true;
                // An empty page also ends paging; the null case is handled by the else above.
                if (videoData.getData() != null && videoData.getData().size() == 0 )
                    activity.isLastPage = true;
        }

        // Any answer ends the request, so a later scroll can ask again.
        activity.isLoadingMore = false;

        activity.loadMoreProgressBar.setVisibility(View.GONE);
        activity.setTouchBlocked(false);
    }

    @Override
    public void onFailure(Call<VideoByCatModel> call, Throwable t) {
        // currentPage and isLastPage stay as they were, so the same page is asked for next time.
        call.cancel();
        String message = t.getMessage();
        Log.e(MainActivity.logTag,"onFailure Message : " + message);
        activity.isLoadingMore = false;
        activity.setTouchBlocked(false);
        activity.loadMoreProgressBar.setVisibility(View.GONE);
    }
}
