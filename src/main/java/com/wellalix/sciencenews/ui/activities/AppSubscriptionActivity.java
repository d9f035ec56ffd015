/*
 * Builds the subscription screen and takes a billing client at creation. On every resume it
 * redraws from the stored subscription flag, so the screen reflects changes made while away, such
 * as after the purchase flow or the store's subscriptions page. A purchase starts only when the
 * client is connected and subscription details have been stored.
 */
package com.wellalix.sciencenews.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.wellalix.dailysciencenews.util.InAppBillingSubscription;
import com.wellalix.sciencenews.databinding.ActivityAppSubscriptionBinding;
import com.wellalix.sciencenews.utils.AppPreferences;
import com.wellalix.sciencenews.utils.Utils;

/**
 * Remove ads: shows whether the ads-free subscription is active and starts its purchase through
 * Play Billing. InAppBillingSubscription connects, stores the subscription's details and handles the
 * purchase and the subscription status.
 */
public class AppSubscriptionActivity extends AppCompatActivity {
    private ActivityAppSubscriptionBinding binding;
    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppSubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The client is kept for startPurchase, which checks isReady before each use.
        billingClient = new InAppBillingSubscription().inAppBilling(this);

        binding.imgBackArrow.setOnClickListener(v -> finish());
        binding.btnTryForFree.setOnClickListener(v -> startPurchase());
        binding.tvBtnManageSubscription.setOnClickListener(v ->
                Utils.openExternalBrowser(this, "https://play.google.com/store/account/subscriptions"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each resume rather than once in onCreate, so returning from a purchase shows the
        // new state.
        boolean subscribed = AppPreferences.getSubscriptionStatus(this);
        binding.tvAlreadySubscribed.setVisibility(subscribed ? View.VISIBLE : View.GONE);
        binding.tvBtnManageSubscription.setVisibility(subscribed ? View.VISIBLE : View.GONE);
        binding.btnTryForFree.setVisibility(subscribed ? View.GONE : View.VISIBLE);
        binding.lytPricing.setVisibility(subscribed ? View.GONE : View.VISIBLE);
    }

    private void startPurchase() {
        // Fully qualified because this AppPreferences, from another package, is not the imported
        // one that holds the subscription flag.
        SkuDetails skuDetails = com.wellalix.dailysciencenews.util.AppPreferences.getSubscriptionDetail(this);
        // Without a connected client or stored details, the tap shows only a toast and no billing
        // flow starts.
        if (!billingClient.isReady() || skuDetails == null) {
            Utils.showToast(this, "Subscriptions are not available right now");
            return;
        }
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }
}
