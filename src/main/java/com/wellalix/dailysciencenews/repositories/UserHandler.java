/*
 * Implements every IUserHandler callback with an empty body, so an instance passed to Repository
 * receives replies with no effect; a subclass can override only the callbacks it needs and keep
 * the rest as no-ops.
 */
package com.wellalix.dailysciencenews.repositories;

import com.wellalix.dailysciencenews.model.response.OAuthAccessToken;
import com.wellalix.dailysciencenews.model.response.OAuthToken;
import com.wellalix.dailysciencenews.model.response.RefreshTokenResponse;
import com.wellalix.dailysciencenews.model.response.SubscriptionResponse;

public class UserHandler implements IUserHandler {
    @Override
    public void accessToken(OAuthToken oAuthToken) {

    }

    @Override
    public void oauthAccessToken(OAuthAccessToken oAuthAccessToken) {

    }

    @Override
    public void error(String error) {

    }

    @Override
    public void onSubscriptionData(SubscriptionResponse subscriptionResponse) {

    }

    @Override
    public void onRefreshToken(RefreshTokenResponse refreshTokenResponse) {

    }
}
