/*
 * Declares the Retrofit 2 endpoints for the OAuth token exchange, the refresh-key lookup and the
 * subscription-status query; each returns a Call that RestClientHandler enqueues. Form field and
 * query parameter names come from ApiTags.OauthTokenFields and the fixed paths from ApiTags, so
 * renaming one of those constants changes the request sent over the wire.
 */
package com.wellalix.dailysciencenews.communication.interfaces;

import static com.wellalix.dailysciencenews.constants.ApiTags.OAUTH2_TOKEN;
import static com.wellalix.dailysciencenews.constants.ApiTags.REFRESH_TOKEN;

import com.wellalix.dailysciencenews.constants.ApiTags.OauthTokenFields;
import com.wellalix.dailysciencenews.model.response.OAuthAccessToken;
import com.wellalix.dailysciencenews.model.response.OAuthToken;
import com.wellalix.dailysciencenews.model.response.RefreshTokenResponse;
import com.wellalix.dailysciencenews.model.response.SubscriptionResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface IRestClient {

    /**
     * Sends the same form fields to the same path as getAccessToken and parses the reply as the
     * same OAuthToken type.
     */
    @FormUrlEncoded
    @POST(OAUTH2_TOKEN)
    Call<OAuthToken> getCode(@Field(OauthTokenFields.CLIENT_ID) String client_id,
                             @Field(OauthTokenFields.CLIENT_SECRET) String client_secret,
                             @Field(OauthTokenFields.CODE) String code,
                             @Field(OauthTokenFields.REDIRECT_URI) String redirect_uri,
                             @Field(OauthTokenFields.GRANT_TYPE) String grant_type);

    @FormUrlEncoded
    @POST(OAUTH2_TOKEN)
    Call<OAuthToken> getAccessToken(@Field(OauthTokenFields.CLIENT_ID) String client_id,
                                    @Field(OauthTokenFields.CLIENT_SECRET) String client_secret,
                                    @Field(OauthTokenFields.CODE) String code,
                                    @Field(OauthTokenFields.REDIRECT_URI) String redirect_uri,
                                    @Field(OauthTokenFields.GRANT_TYPE) String grant_type);

    /**
     * Sends the refresh_token field in place of code and redirect_uri, and maps the reply to
     * OAuthAccessToken rather than OAuthToken.
     */
    @FormUrlEncoded
    @POST(OAUTH2_TOKEN)
    Call<OAuthAccessToken> getAccessTokenFromRefresh(@Field(OauthTokenFields.CLIENT_ID) String client_id,
                                                     @Field(OauthTokenFields.CLIENT_SECRET) String client_secret,
                                                     @Field(OauthTokenFields.REFRESH_TOKEN) String refresh_token,
                                                     @Field(OauthTokenFields.GRANT_TYPE) String grant_type);

    @GET(REFRESH_TOKEN)
    Call<RefreshTokenResponse> getRefreshToken();

    @GET
    Call<SubscriptionResponse> getSubscriptionData(@Url String terminant, @Query(OauthTokenFields.ACCESS_TOKEN) String accessToken);
}
