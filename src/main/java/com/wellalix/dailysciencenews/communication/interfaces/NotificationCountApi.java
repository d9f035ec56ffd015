/*
 * A Retrofit 1 service that posts an id and an app name as a form; because it returns void and
 * takes a Callback, the call runs asynchronously.
 */
package com.wellalix.dailysciencenews.communication.interfaces;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface NotificationCountApi {
    @FormUrlEncoded
    @POST("/apis/sendingnotify/increment_count.php")
    void insertNotify(@Field("id") String number, @Field("app_name") String name,
                      Callback<Response> Response);
}
