/*
 * Sets up process-wide services at app start and holds static per-category caches keyed by
 * category name. For each category they record whether it was loaded, its video list and its next
 * page number. CategoryDataActivity reads all three and stores cached lists into categoryVideos.
 * MultiDex is installed in attachBaseContext, which runs before onCreate. onCreate initializes the
 * API client, then the ad manager, then the notification channels.
 */
package com.norvalia.statusapp;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.norvalia.statusapp.Activity.MainActivity;
import com.norvalia.statusapp.model.ModelVideoList;
import com.statusmaker.vidx.R;

import androidx.multidex.MultiDex;

import app.ads.AdManager;
import app.notify.NotificationChannels;
import app.video.status.network.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class StatusMakerApp extends Application {

    public static boolean isLoaded = false;
    public static HashMap<String, Boolean> categoryLoadedMap = new HashMap<>();
    public static HashMap<String, ArrayList<ModelVideoList>> categoryVideos = new HashMap<>();
    public static HashMap<String, Integer> categoryPages = new HashMap<>();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();
        ApiClient.init(context);

        // The ad network order, a single-entry list, is assigned before AdManager is initialized.
        List<String> networkOrder = Arrays.asList("MOPUB");
        AdManager.networkOrder = networkOrder;
        AdManager.getInstance().init(context, false);
        Drawable icon = getResources().getDrawable(R.drawable.icon);
        AdManager.getInstance().setTitleAndIcon(getResources().getString(R.string.app_name), icon, R.color.blue);

        NotificationChannels.getInstance().init(context, R.drawable.icon);

        g.b.a.a().b(getApplicationContext(), MainActivity.class, false);
    }
}
