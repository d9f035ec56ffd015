/*
 * Retrofit interface for the premium site, which RetrofitClient binds to sciQuestBaseUrl(). Both
 * methods send the same request for one page of posts.
 */
package com.wellalix.sciencenews.communication.network

import com.wellalix.sciencenews.models.postmodel.SciQuestPostModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The premium (SciQuest) WordPress site. */
interface SciQuestApi {

    @GET("wp-json/wp/v2/posts")
    fun getSciQuestPosts(@Query("page") page: Int, @Query("_embed") embed: Boolean): Call<List<SciQuestPostModel>>

    @GET("wp-json/wp/v2/posts")
    fun getPremiumPosts(@Query("page") page: Int, @Query("_embed") embed: Boolean): Call<List<SciQuestPostModel>>
}
