/*
 * Gives callers a typed interface over RestClientHandler. Each public method stores the caller's
 * IUserHandler and starts the matching request with one shared IResponseHandler. When a body
 * arrives, that handler checks its runtime type and calls the matching IUserHandler method. The
 * stored handler is a single field that every call overwrites, so if two requests are in flight,
 * both replies go to the handler passed last.
 */
package com.wellalix.dailysciencenews.repositories;

import android.content.Context;

import com.wellalix.dailysciencenews.communication.RestClientHandler;
import com.wellalix.dailysciencenews.communication.interfaces.IResponseHandler;
import com.wellalix.dailysciencenews.model.response.OAuthAccessToken;
import com.wellalix.dailysciencenews.model.response.OAuthToken;
import com.wellalix.dailysciencenews.model.response.RefreshTokenResponse;
import com.wellalix.dailysciencenews.model.response.SubscriptionResponse;

public class Repository {

    private IUserHandler iUserHandler;

    /**
     * A body that matches none of the four types is dropped without any callback.
     */
    private IResponseHandler iResponseHandler = new IResponseHandler() {

        @Override
        public void response(Object o) {
            if (o instanceof OAuthToken) {
                getUserHandler().accessToken((OAuthToken) o);
            } else if (o instanceof OAuthAccessToken) {
                getUserHandler().oauthAccessToken((OAuthAccessToken) o);
            } else if (o instanceof SubscriptionResponse) {
                getUserHandler().onSubscriptionData((SubscriptionResponse) o);
            } else if (o instanceof RefreshTokenResponse) {
                getUserHandler().onRefreshToken((RefreshTokenResponse) o);
            }
        }

        @Override
        public void error(String error) {

        }
    };

    private IUserHandler getUserHandler() {
        return iUserHandler;
    }

    /**
     * One RestClientHandler per Repository, shared by all four request methods.
     */
    private RestClientHandler restClientHandler = new RestClientHandler();

    public void getAccessToken(IUserHandler handler, String code, String clientId, String clientSecret, String redirectUri, String grantType) {
        // The handler is stored before the request is enqueued, so it is already in place when the
        // callback reads it.
        this.iUserHandler = handler;
        restClientHandler.getAccessToken(iResponseHandler, code, clientId, clientSecret, redirectUri, grantType);
    }

    public void getAccessTokenFromRefreshToken(IUserHandler handler, String clientId, String clientSecret, String refreshToken, String grantType) {
        this.iUserHandler = handler;
        restClientHandler.getAccessTokenFromRefreshToken(iResponseHandler, clientId, clientSecret, refreshToken, grantType);
    }

    public void getRefreshToken(IUserHandler handler) {
        this.iUserHandler = handler;
        restClientHandler.getRefreshToken(iResponseHandler);
    }

    /**
     * The context is passed on to RestClientHandler unchanged.
     */
    public void getSubscriptionData(Context context, IUserHandler handler, String packageName, String subscriptionId, String token, String accessToken) {
        this.iUserHandler = handler;
        restClientHandler.getSubscriptionData(context, iResponseHandler, packageName, subscriptionId, token, accessToken);
    }
}
