/*
 * Shows an interstitial-style screen that hosts a native ad from AdManager and reports its
 * lifecycle back to that shared singleton. onCreate marks the interstitial as shown, requests the
 * native ad into the root view, and arms a three-second check that closes the screen unless
 * AdManager.nativeLoading is true. The close button also finishes the screen. onDestroy then
 * undoes the on-screen flag, runs the pending callback and stamps the close time.
 */
package com.ads;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

import com.statusmaker.vidx.R;

public class FakeInterActivity extends AppCompatActivity {
    public static String TAG = FakeInterActivity.class.getSimpleName();

    @Override
    public void onBackPressed() {
        // back is not passed to super, so the ad cannot be left with the back button
        BackPressHandler.handle();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "on destory");
        // The flag is already false by the time runCallback runs. lastInterstitialTime records
        // when the screen closed, not when it opened.
        AdManager.getInstance().interOnScreen = false;
        AdManager.getInstance().runCallback();
        AdManager.getInstance().lastInterstitialTime = System.currentTimeMillis();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fake_inter);
        AdManager.getInstance().onInterShown();
        // Requested before the listener and timer are set up; the delayed check below reads the
        // outcome back from AdManager.nativeLoading.
        AdManager.getInstance().loadNative(this, findViewById(R.id.rootAdView), 0);
        findViewById(R.id.ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Drawable icon = AdManager.getInstance().icon;
        String title = AdManager.getInstance().title;
        // The branding background color resource comes from the AdManager field named padding.
        int color = AdManager.getInstance().padding;

        // Branding appears only when both icon and title are set. Otherwise the branding view
        // keeps its layout visibility and no background color is applied.
        if(icon != null && title != null) {
            ((ImageView)findViewById(R.id.branding_icon)).setImageDrawable(icon);
            ((TextView)findViewById(R.id.branding_title)).setText(title);

            findViewById(R.id.branding).setVisibility(View.VISIBLE);
            findViewById(R.id.branding).setBackgroundResource(color);
        }

        // The handler uses the main looper, so the check and finish() run on the UI thread. If the
        // check finds the flag true, the screen stays until ad_close or something else finishes
        // it.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AdManager.getInstance().nativeLoading) {
                    // if here, native ad hasn't loaded during 3 secs, finish activity
                    Log.d(TAG, "native ad was not loaded");
                    FakeInterActivity.this.finish();
                } else {
                    // wait for user to cancel the ad
                    Log.i(TAG, "native ad is loaded - wait for user to cancel the ad");
                }
            }
        }, 3000);
    }
}
