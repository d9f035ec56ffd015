/*
 * Retrofit interface for the second API, which RetrofitClient.afnClient binds to afnBaseUrl().
 * Every method returns a Call, which the caller runs with execute() or enqueue().
 */
package com.wellalix.sciencenews.communication.network

import com.wellalix.sciencenews.models.LikeNewsResponse
import com.wellalix.sciencenews.models.NotificationContent
import com.wellalix.sciencenews.models.TrendingNews
import com.wellalix.sciencenews.models.UsersRecommendations
import com.wellalix.sciencenews.models.YoutubeVideo
import com.wellalix.sciencenews.models.recentnotificationmodel.RecentNotification
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The second ("afn") API: trending news, videos, likes and notifications. */
interface AfnApi {

    @GET("api/trending-news")
    fun getTrendingNews(): Call<List<TrendingNews>>

    @GET("api/youtube-videos")
    fun getYoutubeVideos(): Call<List<YoutubeVideo>>

    @GET("api/user-suggestions")
    fun getUserSuggestions(): Call<List<UsersRecommendations>>

    @GET("api/recent-notifications")
    fun getRecentNotifications(): Call<RecentNotification>

    /**
     * postId goes into the path, and Retrofit URL-encodes it.
     */
    @GET("api/notification-content/{post_id}")
    fun getNotificationContent(@Path("post_id") postId: String): Call<NotificationContent>

    /**
     * Sent as a form body with the fields id and app_name. The Response<String> body is read as
     * plain text by RetrofitClient's string converter, not by Gson.
     */
    @FormUrlEncoded
    @POST("api/notification-count")
    fun incrementNotificationCount(@Field("id") id: String, @Field("app_name") appName: String): Call<Response<String>>

    @FormUrlEncoded
    @POST("api/like-news")
    fun postLikedNews(@Field("is_liked") isLiked: Int, @Field("news_title") newsTitle: String?,
                      @Field("news_image") newsImage: String?, @Field("news_url") newsUrl: String?): Call<LikeNewsResponse>
}
