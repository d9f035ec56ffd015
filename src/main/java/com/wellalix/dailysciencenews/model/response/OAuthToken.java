/*
 * Gson maps "access_token" and "refresh_token" onto the two private fields; an absent key leaves
 * its field null.
 */
package com.wellalix.dailysciencenews.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the OAuth token endpoint to an authorization-code exchange.
 */
public class OAuthToken {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
}
