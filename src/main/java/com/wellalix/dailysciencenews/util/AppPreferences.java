/*
 * Static access to the old app's settings. Most values sit in one private SharedPreferences file,
 * while the subscription, translation and badge calls forward to the new app's AppPreferences.
 * Every write uses apply(), which updates memory at once and saves to disk in the background.
 * Purchase and SKU data are stored as JSON text and parsed again on each read, and text that
 * cannot be parsed comes back as null.
 */
package com.wellalix.dailysciencenews.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.SkuDetails;
import com.wellalix.dailysciencenews.model.SubscriptionModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The old app's settings, kept in one SharedPreferences file; the subscription state is shared
 * with the new app.
 */
public class AppPreferences {

    /**
     * Renaming this file would make every value read back as its default.
     */
    private static final String PREFS = "daily_science_news_prefs";

    /**
     * Android returns the same SharedPreferences object for the same name within a process, so
     * calling this on every access costs only a lookup.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // The subscription state is the new app's one (com.wellalix.sciencenews.utils.AppPreferences).
    public static boolean checkSubcriptionStatus(Context context) {
        return com.wellalix.sciencenews.utils.AppPreferences.getSubscriptionStatus(context);
    }

    public static void saveSubscriptionStatus(Context context, boolean status) {
        com.wellalix.sciencenews.utils.AppPreferences.saveSubscriptionStatus(context, status);
    }

    // The translation switch and the notification badge are the new app's too.
    public static boolean getTranslateStatus(Context context) {
        return com.wellalix.sciencenews.utils.AppPreferences.isTranslationOn(context);
    }

    /** Opening the recent notifications turns the badge off; its time gap counts from now. */
    public static void storeTimeForNotificationBadge(Context context, long time) {
        com.wellalix.sciencenews.utils.AppPreferences.setNotificationBadgeStatus(context, false);
    }

    public static long getValidUntilTimestampMsec(Context context) {
        // Returns 0 when nothing was saved, so any saved time compares as later.
        return prefs(context).getLong("valid_until", 0L);
    }

    public static void saveValidUntilTimestampMsec(Context context, long validUntil) {
        prefs(context).edit().putLong("valid_until", validUntil).apply();
    }

    public static void setSubscriptionPre(Context context, String purchaseJson) {
        // Stores the raw purchase JSON; getSubscribeData picks productId and purchaseToken back
        // out of it.
        prefs(context).edit().putString("subscription_purchase", purchaseJson).apply();
    }

    /** The purchase stored by setSubscriptionPre, or null when none is stored or it is unreadable. */
    public static SubscriptionModel getSubscribeData(Context context) {
        String json = prefs(context).getString("subscription_purchase", null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject purchase = new JSONObject(json);
            // optString gives an empty string for a missing key, so {"productId":"p"} yields a
            // model whose token is empty rather than null.
            return new SubscriptionModel(purchase.optString("productId"), purchase.optString("purchaseToken"));
        } catch (JSONException e) {
            return null;
        }
    }

    public static void setSubscriptionDetail(Context context, SkuDetails skuDetails) {
        // Storing getOriginalJson lets getSubscriptionDetail rebuild the same SkuDetails through
        // its JSON constructor.
        prefs(context).edit().putString("subscription_detail", skuDetails.getOriginalJson()).apply();
    }

    /** The subscription's details stored by setSubscriptionDetail, or null when none is stored. */
    public static SkuDetails getSubscriptionDetail(Context context) {
        String json = prefs(context).getString("subscription_detail", null);
        try {
            return json == null ? null : new SkuDetails(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean getNotificationPre(Context context) {
        // Defaults to true, so notifications count as on until a false is saved.
        return prefs(context).getBoolean("notifications_on", true);
    }

    /** True when the user muted notification sounds. */
    public static boolean getNotificationSoundStatus(Context context) {
        return prefs(context).getBoolean("notification_silent", false);
    }

    public static long getStoredCurrentTimStamp(Context context) {
        // Uses the same default of 0 as valid_until when no time was saved.
        return prefs(context).getLong("last_notification_time", 0L);
    }

    public static void saveCurrentTimeStamp(Context context, long time) {
        prefs(context).edit().putLong("last_notification_time", time).apply();
    }
}
