/*
 * Hides the policy screen's loading progress bar once the WebView finishes loading a page.
 */
package app.player.listeners;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvalia.statusapp.Activity.PolicyActivity;

public class PolicyWebViewClient extends WebViewClient {

    public final PolicyActivity activity;

    //region Constructors

    public PolicyWebViewClient(PolicyActivity activity) {
        super();
        this.activity = activity;
    }

    //endregion

    @Override
    public void onPageFinished(WebView view, String url) {
        // Any exception from reaching the progress bar is printed and ignored, so page loading is
        // not disrupted.
        try {
            activity.progressBar.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
