/*
 * A Retrofit 1 service that posts a topic name and its selection state as form fields; isSelected
 * goes out as an int and the outcome comes back through the Callback.
 */
package com.wellalix.dailysciencenews.communication.interfaces;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface TopicApi {
    @FormUrlEncoded
    @POST("/apis/topicsapi/topicselection.php")
    void insertTopicCount(@Field("topic") String topic,
                          @Field("isSelected") int isSelected,
                          Callback<Response> Response);
}
