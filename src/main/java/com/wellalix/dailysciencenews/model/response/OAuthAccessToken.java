/*
 * Gson fills accessToken from the "access_token" key; the field stays null when the key is absent.
 */
package com.wellalix.dailysciencenews.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the OAuth token endpoint to a refresh-token exchange.
 */
public class OAuthAccessToken {
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
