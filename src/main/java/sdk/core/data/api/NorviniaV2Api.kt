/*
 * Retrofit interface for the v2 API: the playlist catalogue, single playlists by playlist, source,
 * account or user-generated id, share URLs, shortening and the ad before a burst. Every call
 * suspends and returns a Response, so HTTP errors arrive as status codes. Relative paths resolve
 * under V2_PATH.
 */
package sdk.core.data.api

import com.norvinia.data.network.models.AdvertisementResponse
import com.norvinia.data.network.models.PlaylistsResponse
import com.norvinia.data.network.models.ShareUrlResponse
import com.norvinia.data.network.models.ShortenerRequest
import com.norvinia.data.network.models.ShortenerResponse
import com.norvinia.data.network.models.TopStoryResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The SDK's v2 API (NetworkModule.V2_PATH): playlists of each request kind, share URLs and the ad
 * before a burst. A playlist's query map carries what the server may tailor it by (userId,
 * requestSource, requestId, location). The id "top" is the top-stories playlist. A voice search is
 * a POST of the audio to NetworkModule.voiceSearchUrl().
 */
interface NorviniaV2Api {

    /** [query]: deviceType ("phone", "tablet", "tv") when the list should suit the device. */
    @GET("playlists")
    suspend fun getPlaylists(@QueryMap query: Map<String, String> = emptyMap()): Response<PlaylistsResponse>

    /** The user-generated playlists offered to [userId]; 404 for an unknown user. */
    @GET("user-playlists")
    suspend fun getUserPlaylists(@Query("userId") userId: String): Response<PlaylistsResponse>

    /**
     * The id goes into the path and each map entry becomes one query parameter, e.g. id top with
     * userId u requests playlists/top?userId=u.
     */
    @GET("playlists/{playlistId}")
    suspend fun getPlaylist(
        @Path("playlistId") playlistId: String,
        @QueryMap query: Map<String, String>
    ): Response<TopStoryResponse>

    /**
     * Source, account and user-generated playlists take the same query map and answer in the same
     * TopStoryResponse shape.
     */
    @GET("sources/{sourceId}/playlist")
    suspend fun getSourcePlaylist(
        @Path("sourceId") sourceId: String,
        @QueryMap query: Map<String, String>
    ): Response<TopStoryResponse>

    @GET("accounts/{accountId}/playlist")
    suspend fun getAccountPlaylist(
        @Path("accountId") accountId: String,
        @QueryMap query: Map<String, String>
    ): Response<TopStoryResponse>

    @GET("user-playlists/{playlistId}")
    suspend fun getUserGeneratedPlaylist(
        @Path("playlistId") playlistId: String,
        @QueryMap query: Map<String, String>
    ): Response<TopStoryResponse>

    /**
     * A null playlistId leaves the parameter out entirely, as Retrofit does for any null query
     * value.
     */
    @GET("bursts/{burstId}/share-url")
    suspend fun getShareUrl(
        @Path("burstId") burstId: String,
        @Query("playlistId") playlistId: String?
    ): Response<ShareUrlResponse>

    /**
     * The request object is sent as a JSON body written by the module's Gson.
     */
    @POST("shortener")
    suspend fun shorten(@Body request: ShortenerRequest): Response<ShortenerResponse>

    /**
     * As with the share URL, a null userId drops that parameter, so the ad is asked for by burst
     * alone.
     */
    @GET("ads")
    suspend fun getAdvertisement(
        @Query("burstId") burstId: String,
        @Query("userId") userId: String?
    ): Response<AdvertisementResponse>
}
