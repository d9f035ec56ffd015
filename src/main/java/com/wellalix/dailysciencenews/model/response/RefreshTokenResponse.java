/*
 * Read-only holder that Gson fills. Each JSON key must match its field name exactly, case
 * included, so a key "clientId" would leave clientID null.
 */
package com.wellalix.dailysciencenews.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's answer with the OAuth client and refresh token used to ask Play for the
 * subscription state.
 */
public class RefreshTokenResponse {
    @SerializedName("clientID")
    private String clientID;
    @SerializedName("clientSecret")
    private String clientSecret;
    @SerializedName("refreshToken")
    private String refreshToken;

    public String getClientID() { return clientID; }
    public String getClientSecret() { return clientSecret; }
    public String getRefreshToken() { return refreshToken; }
}
