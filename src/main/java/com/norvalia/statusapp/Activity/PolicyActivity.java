/*
 * Shows a web page in a WebView with JavaScript enabled, using the back button and progress bar
 * from the layout. Each link tapped in the page goes through ExternalLinkClient, which decides per
 * URL whether the WebView loads it or another app opens it. The client gets this activity, which
 * its superclass needs as a PolicyActivity.
 */
package com.norvalia.statusapp.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.statusmaker.vidx.R;

import app.player.listeners.PolicyWebViewClient;

public class PolicyActivity extends AppCompatActivity {
    public ImageView backButton;
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        this.webView = findViewById(R.id.webView);
        this.backButton = findViewById(R.id.ib_back);
        this.progressBar = findViewById(R.id.progressBar);
        Bundle eventParams = new Bundle();
        eventParams.putString("screen_name", "Privacy Policy Screen");
        eventParams.putString("full_text", "Privacy Policy screen opened");
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Set before loadUrl so that redirects and taps on the first page already go through the
        // client.
        this.webView.setWebViewClient(new ExternalLinkClient(this));
        this.webView.loadUrl("https://google.com");
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts like the system back key, so closing this screen follows the usual back
                // handling.
                PolicyActivity.this.onBackPressed();
            }
        });

    }

    // Keeps journaldev.com links in the WebView and opens every other link externally
    public class ExternalLinkClient extends PolicyWebViewClient {
        public Activity activity = null;

        public ExternalLinkClient(Activity activity) {
            // The cast means only a PolicyActivity may be passed in; any other Activity throws
            // ClassCastException here.
            super((PolicyActivity) activity);
            this.activity = activity;

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.indexOf("journaldev.com") > -1) {
                return false;
            }
            // Any other link goes to whichever app handles ACTION_VIEW (none: the link is dropped),
            // and returning true stops the WebView from also loading it.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // The failure is only printed, and true is still returned below, so nothing loads.
                e.printStackTrace();
            }
            return true;
        }
    }

}
