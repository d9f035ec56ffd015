/*
 * Typed callbacks that Repository calls after matching a response body's runtime type: one method
 * for each reply type, plus error() for a message string.
 */
package com.wellalix.dailysciencenews.repositories;

import com.wellalix.dailysciencenews.model.response.OAuthAccessToken;
import com.wellalix.dailysciencenews.model.response.OAuthToken;
import com.wellalix.dailysciencenews.model.response.RefreshTokenResponse;
import com.wellalix.dailysciencenews.model.response.SubscriptionResponse;

public interface IUserHandler {
    void accessToken(OAuthToken oAuthToken);

    void oauthAccessToken(OAuthAccessToken oAuthAccessToken);

    void error(String error);

    void onSubscriptionData(SubscriptionResponse subscriptionResponse);

    void onRefreshToken(RefreshTokenResponse refreshTokenResponse);
}
