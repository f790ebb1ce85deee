/*
 * Splash screen that starts native and banner ad preloading, shows a full-screen layout and, after
 * 3000 ms, asks AdManager for an interstitial tagged "splash". The callback it passes opens
 * MainActivity and finishes the splash.
 */
package com.norvalia.statusapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.statusmaker.vidx.R;

import app.ads.AdManager;

import java.util.concurrent.Callable;

public class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize AdManager
        AdManager.getInstance().setCurrentActivity(this);
        AdManager.getInstance().preloadNative(0, this);
        AdManager.getInstance().preloadBanner(0, this);

        // Must come before setContentView, because window features cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(R.layout.activity_splash);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // MainActivity opens only inside this callback, so leaving the splash depends on
                // AdManager calling it.
                AdManager.getInstance().showInterstitial(new Callable() {
                    @Override
                    public Object call() throws Exception {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        // Finishing stops back from MainActivity from returning to the splash.
                        finish();
                        return null;
                    }
                }, false, "splash");
            }
        }, 3000);
    }
}
