/*
 * Stateless static helpers for the app's screens. They parse article HTML and video URLs with two
 * shared precompiled patterns, query system services, and launch intents, showing a short toast
 * when no app can take one. No method relies on another being called first.
 */
package com.wellalix.sciencenews.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;

import com.google.android.gms.ads.AdSize;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Small helpers shared by the screens. */
public class Utils {

    /**
     * Captures each quoted href value, which may contain neither quote character, so href="a'b"
     * yields only a.
     */
    private static final Pattern HREF = Pattern.compile("href=[\"']([^\"']+)[\"']");
    private static final Pattern YOUTUBE_ID = Pattern.compile("(?:v=|youtu\\.be/|/embed/|/shorts/)([A-Za-z0-9_-]{11})");

    public static void infoLog(String tag, String message) {
        // String.valueOf logs a null message as the text "null".
        Log.i(tag, String.valueOf(message));
    }

    public static void errorLog(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** The text of an HTML fragment, without tags and entities. */
    public static String removeHtmlTags(String html) {
        if (html == null) {
            return "";
        }
        // toString keeps the parsed characters with entities decoded, and trim drops the line
        // breaks that block tags such as p leave at the ends.
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    /** The article a summary links to: the last link in its HTML, or null when it has none. */
    public static String getSourceUrl(String html) {
        if (html == null) {
            return null;
        }
        String url = null;
        Matcher matcher = HREF.matcher(html);
        // Each match overwrites url, so the last href wins.
        while (matcher.find()) {
            url = matcher.group(1);
        }
        return url;
    }

    public static boolean isChromeInstalled(PackageManager packageManager) {
        try {
            // Only whether the lookup throws NameNotFoundException matters; flag 0 requests no
            // extra details.
            packageManager.getPackageInfo("com.android.chrome", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The Google Translate proxy URL of a page in the chosen translation language, or null for no URL. */
    public static String getTranslateUrl(Context context, String url) {
        if (url == null) {
            return null;
        }
        // Uri.encode keeps the page URL's own ? and & inside the u parameter; the target language
        // comes from the stored setting.
        return "https://translate.google.com/translate?hl=&sl=auto&tl="
                + AppPreferences.getUnifiedTranslationLanguageCode(context) + "&u=" + Uri.encode(url);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both end as false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Opens the URL in the YouTube app, or in any app that takes it when YouTube is missing. */
    public static void openVideoInYouTubeApp(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Tries the YouTube app first. If it has no matching activity, the catch clears the
        // package so any app that takes the URL can open it.
        intent.setPackage("com.google.android.youtube");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            context.startActivity(intent);
        }
    }

    public static void openExternalBrowser(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showToast(activity, "No browser found");
        }
    }

    /** The 11-character video id of a YouTube URL, or null when the URL has none. */
    public static String getVideoIdFromYoutubeUrl(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = YOUTUBE_ID.matcher(url);
        // find is used rather than matches, so the id may sit anywhere in the URL; the first match
        // wins.
        return matcher.find() ? matcher.group(1) : null;
    }

    /** An anchored adaptive banner as wide as the screen. */
    public static AdSize getAdmobAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The banner takes a width in dp: 1080 px at density 2.625 gives 411.43, cast down to 411.
        int adWidth = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /** Opens an e-mail draft to report a problem, noting whether the user is subscribed. */
    public static void reportProblem(Activity activity, boolean isSubscribed) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Report a problem");
        // ACTION_SENDTO with mailto: limits the chooser to e-mail apps, and two empty lines open
        // the body for the user's text.
        intent.putExtra(Intent.EXTRA_TEXT, "\n\nSubscribed: " + (isSubscribed ? "yes" : "no"));
        try {
            activity.startActivity(Intent.createChooser(intent, "Report a problem"));
        } catch (ActivityNotFoundException e) {
            showToast(activity, "No e-mail app found");
        }
    }

    /** Minutes since the notification badge last changed. */
    public static long checkTimeGapForNotificationBadge(Context context) {
        // Gives whole minutes, truncated, so 150000 ms gives 2; abs counts a stored time later
        // than now the same as one before it.
        return Math.abs(System.currentTimeMillis() - AppPreferences.getNotificationBadgeTime(context)) / 60000;
    }
}
