/*
 * Sends the app's asynchronous OAuth token, refresh-key and subscription-status requests through
 * RestClient's Retrofit services and passes each result to an IResponseHandler. Every method
 * enqueues one call. On success the parsed body goes to response(); on a transport failure the
 * throwable's message goes to error(); an HTTP error status or an empty body reaches neither.
 * Because response() takes Object, receivers such as Repository tell the results apart by the
 * body's runtime type.
 */
package com.wellalix.dailysciencenews.communication;

import android.content.Context;

import androidx.annotation.NonNull;

import com.wellalix.dailysciencenews.communication.interfaces.IResponseHandler;
import com.wellalix.dailysciencenews.model.response.OAuthAccessToken;
import com.wellalix.dailysciencenews.model.response.OAuthToken;
import com.wellalix.dailysciencenews.model.response.RefreshTokenResponse;
import com.wellalix.dailysciencenews.model.response.SubscriptionResponse;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestClientHandler {
    private IResponseHandler iResponseHandler;
    public FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    /**
     * Exchanges an authorization code for an OAuthToken; the service method takes clientId and
     * clientSecret before code, so the arguments are reordered when passed on.
     */
    public void getAccessToken(final IResponseHandler handler, String code, String clientId, String clientSecret, String redirectUri, String grantType) {
        this.iResponseHandler = handler;
        RestClient.getOAuthTokenClient().getAccessToken(clientId, clientSecret, code, redirectUri, grantType).enqueue(new Callback<OAuthToken>() {
            @Override
            public void onFailure(@NonNull Call<OAuthToken> call, Throwable t) {
                handler.error(t.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call<OAuthToken> call, @NonNull Response<OAuthToken> response) {
                // Both checks are needed: isSuccessful() is false for any status outside 200-299,
                // and body() can still be null on success, so either case ends here with no
                // callback at all.
                if (response.isSuccessful() && response.body() != null) {
                    handler.response(response.body());
                }
            }
        });
    }

    /**
     * Follows the same flow as getAccessToken but sends a refresh token, and the reply arrives as
     * an OAuthAccessToken, so receivers can tell the two token replies apart by type.
     */
    public void getAccessTokenFromRefreshToken(final IResponseHandler handler, String clientId, String clientSecret, String refresh_token, String grantType) {
        this.iResponseHandler = handler;
        RestClient.getOAuthTokenClient().getAccessTokenFromRefresh(clientId, clientSecret, refresh_token, grantType).enqueue(new Callback<OAuthAccessToken>() {
            @Override
            public void onFailure(@NonNull Call<OAuthAccessToken> call, Throwable t) {
                handler.error(t.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call<OAuthAccessToken> call, @NonNull Response<OAuthAccessToken> response) {
                if (response.isSuccessful() && response.body() != null) {
                    handler.response(response.body());
                }
            }
        });
    }

    public void getRefreshToken(final IResponseHandler handler) {
        this.iResponseHandler = handler;
        RestClient.getRefreshTokenClient().getRefreshToken().enqueue(new Callback<RefreshTokenResponse>() {
            @Override
            public void onFailure(@NonNull Call<RefreshTokenResponse> call, Throwable t) {
                handler.error(t.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call<RefreshTokenResponse> call, @NonNull Response<RefreshTokenResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    handler.response(response.body());
                    response.body().toString();
                }
            }
        });
    }

    public void getSubscriptionData(Context context, final IResponseHandler handler, String packageName, String subscriptionId, String token, String accessToken) {
        this.iResponseHandler = handler;
        // Joins the values with no escaping, so packageName "a.b", subscriptionId "m1" and token
        // "t9" give a path ending in applications/a.b/purchases/subscriptions/m1/tokens/t9; since
        // it starts with a slash, Retrofit's @Url keeps only the host of the client's base URL.
        String terminant = "/androidpublisher/v3/applications/" + packageName + "/purchases/subscriptions/" + subscriptionId + "/tokens/" + token;
        // Records the requested path as a Crashlytics custom key, so later crash reports carry it;
        // the value gets trailing spaces as written.
        crashlytics.setCustomKey("getsubsApi:", terminant + "   ");
        RestClient.getGoogleApisClient().getSubscriptionData(terminant, accessToken).enqueue(new Callback<SubscriptionResponse>() {
            @Override
            public void onFailure(@NonNull Call<SubscriptionResponse> call, Throwable t) {
                handler.error(t.getMessage());
                // Runs after error(), so the key is set only if the handler returns without
                // throwing.
                crashlytics.setCustomKey("subsResponseError", t.getMessage() + "   ");
            }

            @Override
            public void onResponse(@NonNull Call<SubscriptionResponse> call, @NonNull Response<SubscriptionResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    handler.response(response.body());
                    crashlytics.setCustomKey("subsResponseSucessfull", response.body() + "   ");
                }
            }
        });
    }
}
