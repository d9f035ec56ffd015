package com.wellalix.sciencenews.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.wellalix.dailysciencenews.util.InAppBillingSubscription;
import com.wellalix.sciencenews.databinding.ActivityAppSubscriptionBinding;
import com.wellalix.sciencenews.utils.AppPreferences;
import com.wellalix.sciencenews.utils.Utils;

import java.util.Collections;

/**
 * Remove ads: shows whether the ads-free subscription is active and starts its purchase through
 * Play Billing. The purchase and the subscription status are handled by InAppBillingSubscription.
 */
public class AppSubscriptionActivity extends AppCompatActivity {
    private static final String SUBSCRIPTION_SKU = "science_news_ads_subscription_new";

    private ActivityAppSubscriptionBinding binding;
    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppSubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        billingClient = new InAppBillingSubscription().inAppBilling(this);

        binding.imgBackArrow.setOnClickListener(v -> finish());
        binding.btnTryForFree.setOnClickListener(v -> startPurchase());
        binding.tvBtnManageSubscription.setOnClickListener(v ->
                Utils.openExternalBrowser(this, "https://play.google.com/store/account/subscriptions"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean subscribed = AppPreferences.getSubscriptionStatus(this);
        binding.tvAlreadySubscribed.setVisibility(subscribed ? View.VISIBLE : View.GONE);
        binding.tvBtnManageSubscription.setVisibility(subscribed ? View.VISIBLE : View.GONE);
        binding.btnTryForFree.setVisibility(subscribed ? View.GONE : View.VISIBLE);
        binding.lytPricing.setVisibility(subscribed ? View.GONE : View.VISIBLE);
    }

    private void startPurchase() {
        if (!billingClient.isReady()) {
            Utils.showToast(this, "Subscriptions are not available right now");
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(SUBSCRIPTION_SKU)).setType(BillingClient.SkuType.SUBS).build();
        billingClient.querySkuDetailsAsync(params, (result, skuDetailsList) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || skuDetailsList == null || skuDetailsList.isEmpty()) {
                runOnUiThread(() -> Utils.showToast(this, "Subscriptions are not available right now"));
                return;
            }
            SkuDetails skuDetails = skuDetailsList.get(0);
            runOnUiThread(() -> billingClient.launchBillingFlow(this,
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()));
        });
    }
}
