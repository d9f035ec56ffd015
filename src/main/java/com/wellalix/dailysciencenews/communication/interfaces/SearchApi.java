/*
 * A Retrofit 1 service that posts one search term as the searchItem form field and reports the
 * outcome asynchronously through the Callback.
 */
package com.wellalix.dailysciencenews.communication.interfaces;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface SearchApi {
    @FormUrlEncoded
    @POST("/apis/savedsearches/insertingdata.php")
    void insertSearch(@Field("searchItem") String searchItem,
                      Callback<Response> Response);
}
