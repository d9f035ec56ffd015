/*
 * Retrofit interface for the news site, which RetrofitClient binds to newsBaseUrl(). Post lists
 * come from one WordPress route, overloaded to filter by category, search text or date range, and
 * always paged. The trending and most-liked routes are suspend functions.
 */
package com.wellalix.sciencenews.communication.network

import com.wellalix.sciencenews.models.Categories
import com.wellalix.sciencenews.models.TrendingNews
import com.wellalix.sciencenews.models.UsersRecommendations
import com.wellalix.sciencenews.models.postmodel.Post
import com.wellalix.sciencenews.models.relatedpostsmodel.RelatedPostContent
import com.wellalix.sciencenews.models.relatedpostsmodel.RelatedPosts
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The news site's WordPress REST API (wp/v2) and its trending / most-liked routes. */
interface ScienceNewsApi {

    /**
     * Fixed to the first 20 categories, because the query string is part of the path.
     */
    @GET("wp-json/wp/v2/categories?page=1&per_page=20")
    fun getCategories(): Call<List<Categories>>

    /**
     * category is passed as a string id; WordPress also accepts several ids separated by commas.
     */
    @GET("wp-json/wp/v2/posts")
    fun getPosts(@Query("categories") category: String, @Query("page") page: Int): Call<List<Post>>

    @GET("wp-json/wp/v2/posts")
    fun getPosts(@Query("page") page: Int): Call<List<Post>>

    @GET("wp-json/wp/v2/posts")
    fun getPostsWithSearchQuery(@Query("search") searchQuery: String, @Query("page") page: Int): Call<List<Post>>

    @GET("wp-json/wp/v2/posts")
    fun getPostsByDate(@Query("before") endDate: String, @Query("after") startDate: String,
                       @Query("page") page: Int, @Query("categories") categoryId: String): Call<List<Post>>

    @GET("wp-json/wp/v2/posts")
    fun getPostsByDate(@Query("before") endDate: String, @Query("after") startDate: String,
                       @Query("page") page: Int): Call<List<Post>>

    /**
     * _fields trims the answer to the jetpack-related-posts field alone.
     */
    @GET("wp-json/wp/v2/posts/{id}?_fields=jetpack-related-posts")
    fun getRelatedPosts(@Path("id") postId: Int): Call<RelatedPosts>

    @GET("wp-json/wp/v2/posts/{id}")
    fun getRelatedPostContent(@Path("id") postId: Int): Call<RelatedPostContent>

    @GET("wp-json/sciencenews/v1/trending?range=today")
    suspend fun getTodayTrendingNews(): Response<List<TrendingNews>>

    @GET("wp-json/sciencenews/v1/trending?range=week")
    suspend fun getWeeklyTrendingNews(): Response<List<TrendingNews>>

    @GET("wp-json/sciencenews/v1/trending?range=month")
    suspend fun getMonthlyTrendingNews(): Response<List<TrendingNews>>

    @GET("wp-json/sciencenews/v1/most-liked")
    suspend fun getMostLikedNews(): Response<List<UsersRecommendations>>
}
