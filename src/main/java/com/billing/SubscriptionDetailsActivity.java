/*
 * Shows which of the two subscriptions is active and links to the Play Store subscription pages.
 * updateSubscriptionStatus reads the processor cache held by BillingManager and marks the active
 * product green and the other red. It also wires the three store links. It runs on create and
 * again after every purchase callback.
 */
package com.billing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.anjlab.android.iab.v3.TransactionDetails;
import com.statusmaker.vidx.R;

import app.billing.BillingManager;

import g.d.a.a.a.b;

public class SubscriptionDetailsActivity extends BillingEnabledActivity {

    public final void updateSubscriptionStatus() {
        BillingManager mgr = BillingManager.getInstance();

        // reload the subscription cache and look up each product in it
        b monthlyCache = mgr.billingProcessor.e;
        monthlyCache.h();
        boolean monthlyActive = monthlyCache.b.containsKey("monthly_subscription");
        b annualCache = mgr.billingProcessor.e;
        annualCache.h();
        boolean annualActive = annualCache.b.containsKey("annual_subscription");

        // Monthly takes precedence. When both ids are in the cache, only monthly is shown as
        // Active and annual as Inactive.
        String subscriptionId = null;
        if (monthlyActive)
            subscriptionId = "monthly_subscription";
        else if (annualActive)
            subscriptionId = "annual_subscription";

        TextView monthlyStatus = findViewById(R.id.month_status);
        TextView annualStatus = findViewById(R.id.year_status);

        // setOnClickListener replaces any earlier listener, so calling this method again does not
        // stack handlers.
        findViewById(R.id.monthly_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Play subscriptions page filtered to this sku and this app's package
                // name. The click_here link below opens the unfiltered list instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?sku=monthly_subscription"+"&package="+getPackageName())));
            }
        });

        findViewById(R.id.yearly_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?sku=annual_subscription"+"&package="+getPackageName())));
            }
        });

        // With no active product, both status views keep their layout text and colors. Text and
        // color are set only in the two known cases.
        if (subscriptionId != null) {
            switch (subscriptionId) {
                case "monthly_subscription":
                    monthlyStatus.setText("Active");
                    monthlyStatus.setTextColor(getResources().getColor(R.color.green));
                    annualStatus.setText("Inactive");
                    annualStatus.setTextColor(getResources().getColor(R.color.red));
                    break;
                case "annual_subscription":
                    annualStatus.setText("Active");
                    annualStatus.setTextColor(getResources().getColor(R.color.green));
                    monthlyStatus.setText("Inactive");
                    monthlyStatus.setTextColor(getResources().getColor(R.color.red));
                    break;
            }
        }

        findViewById(R.id.click_here).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_details);
        updateSubscriptionStatus();
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // The status is rebuilt before the base class requests its purchase refresh.
        updateSubscriptionStatus();
        super.onProductPurchased(productId, details);
    }
}
