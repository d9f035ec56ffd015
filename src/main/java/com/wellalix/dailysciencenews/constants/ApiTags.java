/*
 * Holds the hosts, paths and form field names that the Retrofit services share. The base URLs have
 * no trailing slash, while each path begins with one.
 */
package com.wellalix.dailysciencenews.constants;

public final class ApiTags {
    public static final String BASE_URL_OAUTH2_TOKEN = "https://accounts.google.com";
    public static final String BASE_URL_GOOGLE_APIS = "https://www.googleapis.com";
    public static final String OAUTH2_TOKEN = "/o/oauth2/token";
    public static final String OAUTH2 = "/o/oauth2/auth";
    public static final String SCOPE_VALUE = "https://www.googleapis.com/auth/androidpublisher";
    public static final String BASE_URL_REFRESH_TOKEN = "https://newsbackend.example";
    public static final String REFRESH_TOKEN = "/apis/subscriptionkeys/api.php";
    public static final String ANDROID_PUBLISHER = "/androidpublisher/v1/applications/com.wellalix.dailysciencenews/subscriptions/";

    /**
     * Wire names for the OAuth form fields and the access_token query parameter; the token
     * endpoint reads these exact keys, so a change here changes the requests.
     */
    public static final class OauthTokenFields {
        public static final String CODE = "code";
        public static final String CLIENT_ID = "client_id";
        public static final String CLIENT_SECRET = "client_secret";
        public static final String REDIRECT_URI = "redirect_uri";
        public static final String GRANT_TYPE = "grant_type";
        public static final String ACCESS_TOKEN = "access_token";
        public static final String SCOPE = "scope";
        public static final String REFRESH_TOKEN = "refresh_token";
    }
}
