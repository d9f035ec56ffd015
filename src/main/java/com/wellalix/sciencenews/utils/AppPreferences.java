/*
 * Reads and writes the app's settings in the default SharedPreferences, with one static getter or
 * setter per key; each takes a Context only to reach that file. Defaults live in the getters, so a
 * key never written reads as false, 0, an empty set or a fixed string. Writes use apply, which
 * updates memory at once and saves to disk in the background. One language key backs both the
 * unified and the ML Kit translation getters. logFireBaseEvent sends analytics events.
 */
package com.wellalix.sciencenews.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's settings, in the default SharedPreferences (the file a preference screen writes), one
 * key per value, so that what one screen sets another reads.
 */
public class AppPreferences {

    /**
     * These strings are the stored key names; renaming one leaves values saved under the old name
     * unread.
     */
    public static final String KEY_SUBSCRIPTION_STATUS = "subscription_status";
    public static final String KEY_SELECTED_CATEGORIES = "selected_categories";
    public static final String KEY_APP_OPEN_COUNT = "app_open_count";
    public static final String KEY_APP_THEME = "app_theme";
    public static final String KEY_COMPLETE_NEWS_SEEK_BAR = "complete_news_seek_bar_progress";
    public static final String KEY_NEWS_LOADER_SEEK_BAR = "news_loader_seek_bar_progress";
    public static final String KEY_NEWS_LOADER_OPEN_COUNT = "news_loader_open_count";
    public static final String KEY_NOTIFICATION_BADGE = "notification_badge_status";
    public static final String KEY_NOTIFICATION_BADGE_TIME = "notification_badge_time";
    public static final String KEY_POST_LIST_VIEW_TYPE = "post_list_view_type";
    public static final String KEY_SKIP_SUMMARY = "skip_summary";
    public static final String KEY_TRANSLATION_ON = "translation_on";
    public static final String KEY_MASTER_TRANSLATION = "master_translation";
    public static final String KEY_UNIFIED_TRANSLATION = "unified_translation";
    public static final String KEY_MLKIT_TRANSLATION = "mlkit_translation";
    /** The one translation language, shared by web (unified) and on-device (ML Kit) translation. */
    public static final String KEY_TRANSLATION_LANGUAGE_CODE = "translation_language_code";
    public static final String KEY_TRANSLATION_LANGUAGE_NAME = "translation_language_name";

    /**
     * Every accessor goes through this, so all settings share one file with the preference screen.
     */
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** False unless the purchase flow has stored a subscription. */
    public static boolean getSubscriptionStatus(Context context) {
        return prefs(context).getBoolean(KEY_SUBSCRIPTION_STATUS, false);
    }

    /** Written by the purchase flow only. */
    public static void saveSubscriptionStatus(Context context, boolean subscribed) {
        prefs(context).edit().putBoolean(KEY_SUBSCRIPTION_STATUS, subscribed).apply();
    }

    /** A copy the caller may change; the stored set changes only through setSelectedCategories. */
    public static Set<String> getSelectedCategories(Context context) {
        // The set returned by getStringSet must not be modified, so it is copied; an absent key
        // gives an empty set.
        return new HashSet<>(prefs(context).getStringSet(KEY_SELECTED_CATEGORIES, new HashSet<>()));
    }

    public static void setSelectedCategories(Context context, Set<String> categoryIds) {
        // Copied before storing, so later changes to the caller's set never reach the stored
        // value.
        prefs(context).edit().putStringSet(KEY_SELECTED_CATEGORIES, new HashSet<>(categoryIds)).apply();
    }

    public static int getAppOpenCount(Context context) {
        // 0 if no count was ever stored.
        return prefs(context).getInt(KEY_APP_OPEN_COUNT, 0);
    }

    /** "system_default", "dark" or "light". */
    public static String getAppTheme(Context context) {
        return prefs(context).getString(KEY_APP_THEME, "system_default");
    }

    /** Slider steps; the web view's text zoom is steps x 25 %. */
    public static int getCompleteNewsSeekBarProgress(Context context) {
        // The default of 4 steps gives 4 x 25 = 100 % zoom.
        return prefs(context).getInt(KEY_COMPLETE_NEWS_SEEK_BAR, 4);
    }

    public static void setCompleteNewsSeekBarProgress(Context context, int progress) {
        prefs(context).edit().putInt(KEY_COMPLETE_NEWS_SEEK_BAR, progress).apply();
    }

    /** The summary title's size is this plus 6 sp. */
    public static int getNewsLoaderSeekBarProgress(Context context) {
        // The default of 12 makes the title 12 + 6 = 18 sp.
        return prefs(context).getInt(KEY_NEWS_LOADER_SEEK_BAR, 12);
    }

    public static int getNewsLoaderOpenCount(Context context) {
        return prefs(context).getInt(KEY_NEWS_LOADER_OPEN_COUNT, 0);
    }

    public static boolean getNotificationBadgeStatus(Context context) {
        return prefs(context).getBoolean(KEY_NOTIFICATION_BADGE, false);
    }

    /** Also stores when the badge last changed; Utils.checkTimeGapForNotificationBadge counts from it. */
    public static void setNotificationBadgeStatus(Context context, boolean on) {
        // The status and its time go in one edit, so they are saved together.
        prefs(context).edit().putBoolean(KEY_NOTIFICATION_BADGE, on)
                .putLong(KEY_NOTIFICATION_BADGE_TIME, System.currentTimeMillis()).apply();
    }

    static long getNotificationBadgeTime(Context context) {
        // 0L if the badge was never set, which is the start of the epoch in milliseconds.
        return prefs(context).getLong(KEY_NOTIFICATION_BADGE_TIME, 0L);
    }

    /** "large" or "small". */
    public static String getPostListViewType(Context context) {
        // Defaults to "large" until the preference screen stores a choice.
        return prefs(context).getString(KEY_POST_LIST_VIEW_TYPE, "large");
    }

    public static boolean isSkipSummary(Context context) {
        return prefs(context).getBoolean(KEY_SKIP_SUMMARY, false);
    }

    public static boolean isTranslationOn(Context context) {
        // Every translation switch below defaults to off.
        return prefs(context).getBoolean(KEY_TRANSLATION_ON, false);
    }

    public static boolean isMasterTranslationEnabled(Context context) {
        return prefs(context).getBoolean(KEY_MASTER_TRANSLATION, false);
    }

    public static boolean isUnifiedTranslationEnabled(Context context) {
        return prefs(context).getBoolean(KEY_UNIFIED_TRANSLATION, false);
    }

    public static boolean isUnifiedTranslationLanguageSelected(Context context) {
        // An empty code means no language is chosen; any non-empty code counts as chosen.
        return !getUnifiedTranslationLanguageCode(context).isEmpty();
    }

    public static String getUnifiedTranslationLanguageCode(Context context) {
        return prefs(context).getString(KEY_TRANSLATION_LANGUAGE_CODE, "");
    }

    public static void setUnifiedTranslationLanguage(Context context, String countryName, String isoCode) {
        // The name and code are saved in one edit, so they never disagree after a save.
        prefs(context).edit().putString(KEY_TRANSLATION_LANGUAGE_NAME, countryName)
                .putString(KEY_TRANSLATION_LANGUAGE_CODE, isoCode).apply();
    }

    public static boolean isMLKitTranslationEnabled(Context context) {
        return prefs(context).getBoolean(KEY_MLKIT_TRANSLATION, false);
    }

    public static boolean isMLKitTranslationLanguageSelected(Context context) {
        // Delegates to the unified check because both kinds of translation share one language key;
        // choosing a language for one chooses it for the other.
        return isUnifiedTranslationLanguageSelected(context);
    }

    public static String getMLKitTranslationLanguageCode(Context context) {
        return getUnifiedTranslationLanguageCode(context);
    }

    public static void logFireBaseEvent(Context context, String event, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        // The value travels under the parameter name "value", in a new bundle for each call.
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }
}
