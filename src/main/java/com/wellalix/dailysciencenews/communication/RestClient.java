/*
 * Builds Retrofit clients for the subscription check over one interface, IRestClient, with Gson
 * turning JSON bodies into objects. Each getter builds a new Retrofit, so nothing is shared
 * between calls.
 */
package com.wellalix.dailysciencenews.communication;

import com.wellalix.dailysciencenews.communication.interfaces.IRestClient;
import com.wellalix.dailysciencenews.constants.ApiTags;
import com.wellalix.dailysciencenews.util.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Clients for the subscription check: the OAuth token endpoint, the backend that hands out the
 * refresh token, and the Google APIs. Their hosts follow Config.host.
 */
public class RestClient {

    private static IRestClient create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(Config.host(baseUrl) + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(IRestClient.class);
    }

    public static IRestClient getOAuthTokenClient() {
        return create(ApiTags.BASE_URL_OAUTH2_TOKEN);
    }

    public static IRestClient getRefreshTokenClient() {
        return create(ApiTags.BASE_URL_REFRESH_TOKEN);
    }

    public static IRestClient getGoogleApisClient() {
        return create(ApiTags.BASE_URL_GOOGLE_APIS);
    }
}
