/*
 * Premium upsell screen. A WebView shows a bundled HTML page, two buttons start the monthly or
 * annual subscription through BillingManager, and an already-subscribed link opens
 * SubscriptionDetailsActivity. Prices come from BillingManager's SKU details when they are
 * available. The link is visible only while BillingManager reports a subscription, and this is
 * checked on create and on every resume.
 */
package com.billing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.statusmaker.vidx.R;

import app.billing.BillingManager;

public class FeatureExplainerBillingActivity extends BillingEnabledActivity {

    public WebView webView;

    /**
     * Switches between VISIBLE and GONE, so the link takes no space while the user is not
     * subscribed.
     */
    public final void updateSubscriptionButtons() {

        if (BillingManager.getInstance().isSubscribed())
            findViewById(R.id.already_subscribed).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.already_subscribed).setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature_explainer);

        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // JavaScript and file access are enabled for the local asset page. Zoom support is off,
        // and the built-in controls are enabled but not displayed.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);

        //Set custom WebChrome client
        WebChromeClient webChromeClient = new WebChromeClient() {
        };
        webView.setWebChromeClient(webChromeClient);

        webView.loadUrl("file:///android_asset/premium_feature_explainer.html");

        // When no details come back, the price TextView keeps its layout text. Otherwise the
        // details' s field is shown followed by "/month".
        SkuDetails monthlySubscriptionDetails = BillingManager.getInstance().getSubscriptionDetails("monthly_subscription");
        if (monthlySubscriptionDetails != null)
            ((TextView) findViewById(R.id.monthly_price)).setText(monthlySubscriptionDetails.s + "/month");

        findViewById(R.id.subscribe_monthly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id must be the same string used for the price lookup above, or the
                // price and the purchase refer to different products.
                BillingManager.getInstance().subscribe(FeatureExplainerBillingActivity.this, "monthly_subscription");
            }
        });

        SkuDetails annualSubscriptionDetails = BillingManager.getInstance().getSubscriptionDetails("annual_subscription");
        if (annualSubscriptionDetails != null)
            ((TextView) findViewById(R.id.annual_price)).setText(annualSubscriptionDetails.s + "/year");

        findViewById(R.id.subscribe_annually).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillingManager.getInstance().subscribe(FeatureExplainerBillingActivity.this, "annual_subscription");
            }
        });

        findViewById(R.id.already_subscribed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FeatureExplainerBillingActivity.this, SubscriptionDetailsActivity.class));
            }
        });

        // Sets the initial state. onResume repeats the check, so the link is updated after
        // returning from the purchase flow or the details screen.
        updateSubscriptionButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSubscriptionButtons();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // Only forwards to the base refresh. The already_subscribed link changes on the next
        // onResume, not here.
        super.onProductPurchased(productId, details);
    }
}
