/*
 * Connects to Google Play Billing, stores the subscription product's details and decides whether
 * the user's subscription is still active, saving the result in AppPreferences. inAppBilling
 * starts the chain. Once the connection is set up, it queries the product details and the purchase
 * history. The history response either rechecks a stored expiry time locally or, when none is
 * stored, walks the userHandler callbacks from refresh token to access token to the server's
 * subscription record. New purchases arrive through onPurchasesUpdated and are acknowledged, and a
 * successful acknowledgement marks the subscription active.
 */
package com.wellalix.dailysciencenews.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.wellalix.dailysciencenews.model.SubscriptionModel;
import com.wellalix.dailysciencenews.model.response.OAuthAccessToken;
import com.wellalix.dailysciencenews.model.response.OAuthToken;
import com.wellalix.dailysciencenews.model.response.RefreshTokenResponse;
import com.wellalix.dailysciencenews.model.response.SubscriptionResponse;
import com.wellalix.dailysciencenews.repositories.Repository;
import com.wellalix.dailysciencenews.repositories.UserHandler;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InAppBillingSubscription implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener, PurchaseHistoryResponseListener {

    private Context mContext;
    /**
     * Shared by all instances and replaced by each inAppBilling call, so requestSubscriptionData
     * and onPurchasesUpdated always use whichever client was set last.
     */
    private static BillingClient billingClient;

    public FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    /**
     * Assigned only in callSubscriptionApi, so the handler callbacks that call getRepository rely
     * on that method having run first.
     */
    private static Repository repository;

    /**
     * Receives the Repository results in sequence: onRefreshToken requests an access token,
     * oauthAccessToken requests the subscription record, and onSubscriptionData applies its expiry
     * time.
     */
    private UserHandler userHandler = new UserHandler() {
        @Override
        public void accessToken(OAuthToken oAuthToken) {
            Utils.logi("access token: ", "received");

        }

        @Override
        public void onRefreshToken(RefreshTokenResponse refreshTokenResponse) {

            Utils.logi("Refresh token: ", "received");

            // Passes this same handler back so the access token arrives in oauthAccessToken below;
            // "refresh_token" is sent as the grant kind.
            getRepository().getAccessTokenFromRefreshToken(getUserHandler(InAppBillingSubscription.this), refreshTokenResponse.getClientID(),
                    refreshTokenResponse.getClientSecret(), refreshTokenResponse.getRefreshToken(),
                    "refresh_token");
        }

        @Override
        public void oauthAccessToken(OAuthAccessToken oAuthAccessToken) {

            Utils.logi("OAuthAccessToken: ", "received");
            // Uses the subscription saved in preferences, not the purchase history record; when
            // nothing is saved the chain stops here and the stored status is left unchanged.
            SubscriptionModel subscriptionModel = AppPreferences.getSubscribeData(getContext(InAppBillingSubscription.this));
            if (subscriptionModel != null) {
                crashlytics.setCustomKey("subscriptionModel", subscriptionModel.getPurchaseToken() + "   ");
                getRepository().getSubscriptionData(getContext(InAppBillingSubscription.this), getUserHandler(InAppBillingSubscription.this),
                        "com.wellalix.dailysciencenews",
                        subscriptionModel.getProductId(), subscriptionModel.getPurchaseToken(),
                        oAuthAccessToken.getAccessToken());
            }


        }


        @Override
        public void onSubscriptionData(SubscriptionResponse subscriptionResponse) {

            Utils.logi("SubscriptionResponse: ", subscriptionResponse.getKind());
            // The expiry arrives as a string of milliseconds; a missing or non-numeric value makes
            // Long.parseLong throw out of this callback before any status is saved.
            long subscriptionRes = Long.parseLong(subscriptionResponse.getValidUntilTimestampMsec());
            crashlytics.setCustomKey("subscriptionResponse: ", subscriptionRes + "");
            applyValidUntil(InAppBillingSubscription.this, subscriptionRes);


        }


        @Override
        public void error(String message) {
            super.error(message);
        }
    };

    /**
     * Static bridge that lets the anonymous handler reach the private subscriptionValid of the
     * instance it belongs to.
     */
    public static void applyValidUntil(InAppBillingSubscription mInAppBillingSubscription, long subRes) {
        mInAppBillingSubscription.subscriptionValid(subRes);
    }


    /**
     * Replaces the shared repository on every call, then starts the token chain that userHandler
     * follows.
     */
    private void callSubscriptionApi() {
        repository = new Repository();
        repository.getRefreshToken(userHandler);
    }

    /**
     * Returns as soon as the connection is started, before setup finishes, so the product and
     * history queries run later from onBillingSetupFinished; the context is kept for preference
     * writes made in the callbacks.
     */
    public BillingClient inAppBilling(Context context) {

        mContext = context;

        BillingClient client = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
        billingClient = client;

        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Only an OK setup triggers the queries; any other code leaves the stored
                    // status as it was.
                    setBillingClient(client);
                    startSubscriptionQuery(context);
                    getSubscriptionData(context, client);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        return billingClient;
    }

    public static BillingClient setBillingClient(BillingClient billingClient) {
        InAppBillingSubscription.billingClient = billingClient;
        return billingClient;
    }

    // Query SKU
    public static void startSubscriptionQuery(Context context) {

        requestSubscriptionData(context);

    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Only a successful acknowledgement marks the subscription active; a failed one changes
        // nothing saved.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            AppPreferences.saveSubscriptionStatus(mContext, true);
        }

    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> list) {
        // Only the first record is used; an error code, a null list or an empty list leaves every
        // saved value alone.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && list.size() > 0) {

            PurchaseHistoryRecord purchaseHistoryRecord = list.get(0);

            // Zero means no known expiry, because subscriptionValid also writes zero once a
            // subscription lapses. An expired or never-checked subscription is therefore fetched
            // from the server again, while a stored expiry is checked locally without a network
            // call.
            if (AppPreferences.getValidUntilTimestampMsec(mContext) == 0) {
                callSubscriptionApi();

            } else {
                subscriptionValid(AppPreferences.getValidUntilTimestampMsec(mContext));
            }

            // Process purchaseHistoryRecord


            String data = purchaseHistoryRecord.getOriginalJson();

            purchaseHistoryRecord.getOriginalJson();
            // The record's raw JSON is saved whichever branch ran above.
            AppPreferences.setSubscriptionPre(mContext, data);
            crashlytics.setCustomKey("SubscriptionTimeStamp", data);
            Utils.redLog("AppSubscription Data: ", data);
            Utils.redLog("AppSubscription tokenid: ", purchaseHistoryRecord.getPurchaseToken() + " orderId: " + purchaseHistoryRecord.getSignature());
        }

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (purchases != null && purchases.size() > 0) {
                for (Purchase purchase : purchases) {
                    // Purchases in any other state are skipped without a message.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

                        // Only unacknowledged purchases are sent, so an already acknowledged
                        // purchase never reaches onAcknowledgePurchaseResponse from here and does
                        // not set the status.
                        if (!purchase.isAcknowledged()) {
                            AcknowledgePurchaseParams acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
                        }

                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {

                        Utils.appToast(mContext, "You subcription process is pending");
                        Utils.redLog("subcription process: ", " Pending");

                    }

                }

            }


        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

            Utils.appToast(mContext, "You Canceled Subscription");

        }
    }

    /**
     * Asks for the one subscription product and saves its details when the returned SKU matches,
     * ignoring case; any other SKU in the result is ignored.
     */
    private static void requestSubscriptionData(final Context context) {
        List<String> skuList = new ArrayList<>();

        skuList.add("science_news_ads_subscription_new");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);

        // Uses the static client, so inAppBilling must have set it first.
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // Process the result.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    for (SkuDetails skuDetails : skuDetailsList) {
                        String sku = skuDetails.getSku();
                        if ("science_news_ads_subscription_new".equalsIgnoreCase(sku)) {
                            AppPreferences.setSubscriptionDetail(context, skuDetails);
                            Utils.redLog("subscription Details: ", skuDetails.getTitle() + "\n" + skuDetails.getDescription() + "\n" + skuDetails.getPrice() + "\n" + skuDetails.getType());
                        }
                    }
                }
            }


        });
    }


    public static void handlePurchase(Purchase purchase) {
        String token = purchase.getPurchaseToken();


    }


    /**
     * Compares the current time with the expiry in milliseconds, and the subscription counts as
     * active only while the current time is strictly earlier. With an expiry of 5,000 and a
     * current time of 4,999, the status is true and 5,000 is saved. At 5,000 or later, the status
     * is false and zero is saved, so the next history response asks the server again.
     */
    private void subscriptionValid(long valueUntil) {
        Date date = new Date();
        Timestamp timestamp = new Timestamp(date.getTime());

        if (timestamp.getTime() >= valueUntil) {
            Utils.logi("subscritpion_Status: ", "false");
            AppPreferences.saveSubscriptionStatus(mContext, false);
            AppPreferences.saveValidUntilTimestampMsec(mContext, 0L);
        } else {
            Utils.logi("subscritpion_Status:: ", "true");
            AppPreferences.saveSubscriptionStatus(mContext, true);
            AppPreferences.saveValidUntilTimestampMsec(mContext, valueUntil);
        }


    }



    /**
     * A null client does nothing; otherwise the result arrives in onPurchaseHistoryResponse.
     */
    public void getSubscriptionData(Context context, BillingClient billingClient) {
        if (billingClient != null)
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, this);

    }


    /**
     * Restarts the app. The launcher intent's component is started as a fresh task through
     * makeRestartActivityTask, and then the process exits with status 0. Starting the activity
     * before the exit is what brings the app back.
     */
    public static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName componentName = intent.getComponent();
        Intent mainIntent = Intent.makeRestartActivityTask(componentName);
        context.startActivity(mainIntent);
        Runtime.getRuntime().exit(0);
    }


    /**
     * Static accessors that let the anonymous handler reach this instance's fields.
     */
    public static UserHandler getUserHandler(InAppBillingSubscription inAppBillingSubscription) {
        return inAppBillingSubscription.userHandler;
    }

    public static Repository getRepository() {
        return repository;
    }

    public static Context getContext(InAppBillingSubscription inAppBillingSubscription) {
        return inAppBillingSubscription.mContext;
    }

}
