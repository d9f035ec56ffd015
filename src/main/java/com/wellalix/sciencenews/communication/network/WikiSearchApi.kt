/*
 * Retrofit interface bound by RetrofitClient to wikiBaseUrl(). Every query value comes from the
 * caller, and the answer stays a raw JsonElement for the caller to pick apart.
 */
package com.wellalix.sciencenews.communication.network

import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** Wikipedia's api.php (opensearch). */
interface WikiSearchApi {

    @GET("api.php")
    fun getWikiSearchResult(@Query("format") format: String, @Query("action") action: String,
                            @Query("search") search: String, @Query("limit") limit: Int,
                            @Query("profile") profile: String): Call<JsonElement>
}
