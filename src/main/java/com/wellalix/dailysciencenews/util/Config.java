package com.wellalix.dailysciencenews.util;

import android.net.Uri;

import com.wellalix.sciencenews.communication.network.RetrofitClient;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Shared constants for URLs, preference names, notification ids and keys; holds no state beyond
 * these static fields.
 */
public class Config {

    /**
     * Kept apart from NOTIFICATION_ID_BIG_IMAGE so a big-image notification and a plain one have
     * different ids and one does not replace the other.
     */
    public static final int NOTIFICATION_ID = 100;

    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String TOPIC_GLOBAL = "sciencenews";

    /**
     * Not final, so any class can reassign the channel id at runtime.
     */
    public static String NOTIFICATION_CHANNEL_ID = "101";

    public static final String SHARED_PREF = "ah_firebase";

    public  final static String CHROME_STABLE_PACKAGE = "com.android.chrome";

    public static final String ROOT_URL = "https://publisher.example";

    // YOUR SITE URL
    public static final String BASE_URL = "https://news-site.example/";

    // DEFAULT IMAGE URL
    public static final String DEFAULT_THUMBNAIL_URL = "http://publisher.example/news-default.jpg";

    // FOR RELATED POSTS REST_API
    public static String getRelatedPostsUrl(int postId) {
        // BASE_URL ends with a slash, so the path is appended without one; for postId 42 this
        // gives ".../wp-json/wp/v2/posts/42?_fields=jetpack-related-posts".
        String RELATED_POST_API = BASE_URL + "wp-json/wp/v2/posts/" + postId + "?_fields=jetpack-related-posts";
        return RELATED_POST_API;
    }


    // FOR SINGLE POST REST_API
    public static String getSinglePostUrl(int postId) {
        // _fields=content limits the response to the content field of the post.
        String SINGLE_POST_API = BASE_URL + "wp-json/wp/v2/posts/" + postId + "?_fields=content";
        return SINGLE_POST_API;
    }


    // FOR WIKIPEDIA SUGESSTIONS SEARCH API
    public static String getWikiSearchUrl(String query) throws MalformedURLException {
        // Authority only; the scheme is set separately by the builder.
        String baseUrl = "en.wikipedia.org";

        Uri.Builder builder = new Uri.Builder();
        // appendEncodedPath adds "w/api.php" as is, without escaping the slash.
        builder.scheme("https").authority(baseUrl).appendEncodedPath("w/api.php");
        builder.appendQueryParameter("format", "json");
        builder.appendQueryParameter("action", "opensearch");
        // appendQueryParameter percent-encodes the query, so spaces and ampersands in user text
        // cannot split the URL.
        builder.appendQueryParameter("search", query);
        builder.appendQueryParameter("limit", "5");
        builder.appendQueryParameter("profile", "normal");
        Uri uri = builder.build();
        // new URL rejects a malformed result with MalformedURLException, which propagates to the
        // caller.
        URL wikiSearchUrl = new URL(uri.toString());

        return String.valueOf(wikiSearchUrl);
    }

    // The old app's own hosts are a setting: when the system property RetrofitClient.SERVER_PROPERTY names a
    // server (the stub server in tests), it answers for all of them under old/.
    public static String host(String defaultHost) {
        String server = System.getProperty(RetrofitClient.SERVER_PROPERTY);
        return server == null ? defaultHost : server.replaceAll("/+$", "") + "/old";
    }



//**************************************** DO NOT CHANGE ANYTHING BELOW **********************************************************

    
    
    // GDPR App consent manifest
    public final static String UPDATE_CONSENT_VALUE = "isUserFromEu";
    public final static String MY_GDPR_PREFS = "myGdprInfo";
    public final static String UPDATE_CONSENT_BUTTON_PREFS = "myconsentvalue";

    // Push notification receiver
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    // Push notification Recent means get the latest notifiactions
    public static final String RECENT_NOTIFICATIONS_API_URL = ROOT_URL+ "/apis/recentNotifications/recent_notifications.php";

    // SUBSCRIPTION
    public static final String SUBSCRIPTION_ID = "science_news_ads_subscription_new";

    // ADS CONSENT CHECK
    public static final String PERSONALIZED_ADS = "PERSONALIZED_ADS";
    public static final String NON_PERSONALIZED_ADS = "NON_PERSONALIZED_ADS";

    // CATEGORY DATA
    public static  String CATEGORY_URL = "https://news-site.example/wp-json/wp/v2/categories?page=1&per_page=20";

    public static String CategoryIDsKey = "SELECTED_CATEGORIES";
    public static String CategoryNamesKey = "CATEGORY_NAMES";

    // Personalized Ads enable button shared pref
    public final static String PERSONALIZED_ENABLED = "showPersonalizedAds";

    public static final String UNKNOWN = "UNKNOWN";
}
