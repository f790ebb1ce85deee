/*
 * Handles the reply that lists every category for the main screen. A body is written as JSON to
 * all_tab_offline_json.json in the storage directory, becomes activity.categories, and resets the
 * app-wide state of each category to not loaded, page 1 and no videos before loadVideosFromNetwork
 * fetches the first videos. A null body shows the retry layout, and a network failure hands
 * control to loadInitialData.
 */
package app.player.listeners;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.norvalia.statusapp.Activity.MainActivity;
import com.norvalia.statusapp.StatusMakerApp;
import com.norvalia.statusapp.model.VideoCategoryData;
import com.norvalia.statusapp.model.VideoDataModel;

import java.io.FileWriter;

import app.storage.FileStorage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainDataCallback implements Callback<VideoDataModel> {
    public final boolean forceRefresh;
    public final MainActivity activity;

    public MainDataCallback(MainActivity activity, boolean forceRefresh) {
        this.activity = activity;
        this.forceRefresh = forceRefresh;
    }
    @Override
    public void onResponse(Call<VideoDataModel> call, Response<VideoDataModel> response) {
        Log.d( MainActivity.logTag,"categoryRes = "+new Gson().toJson(response.body()) );
        // Set before the body is checked, so even a reply with a null body marks the data as
        // loaded.
        StatusMakerApp.isLoaded = true;
        activity.videoDataModel = response.body();
        if(activity.videoDataModel != null) {
            String json = new Gson().toJson(response.body());
            // keep an offline copy of the tab list
            try {
                String dir = FileStorage.getStorageDir(activity);
                // try-with-resources closes the writer even when write throws; any error while
                // writing is only printed, and the categories are processed regardless.
                try (FileWriter writer = new FileWriter(dir + "/all_tab_offline_json.json")) {
                    writer.write(json);
                    writer.flush();
                }
                Log.d(FileStorage.logTag, "mCreateAndSaveTabJsonFile() called Save Done");
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.categories = activity.videoDataModel.getData().getData();
            // Each reply resets every listed category, dropping videos previously kept in memory
            // for it.
            for (VideoCategoryData category : activity.categories) {
                StatusMakerApp.categoryLoadedMap.put( category.getName(),false );
                StatusMakerApp.categoryPages.put( category.getName(), 1);
                StatusMakerApp.categoryVideos.put( category.getName(), null);
            }
            activity.loadVideosFromNetwork();
        }else {
            activity.tryAgainLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<VideoDataModel> call, Throwable t) {
        call.cancel();
        String message = t.getMessage();
        Log.e(MainActivity.logTag,"onFailure Message : " + message);
        activity.loadInitialData();
    }
}
