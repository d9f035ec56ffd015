/*
 * Retrofit interface for the main API: experiences, error reports, sections, user registration and
 * lookup, preferences and played bursts. Each method suspends and returns a Response, so a 401 or
 * 404 is read from its status code, while network or conversion failures throw. Relative paths
 * resolve under the API_PATH base URL.
 */
package sdk.core.data.api

import com.norvinia.data.network.models.ErrorRequest
import com.norvinia.data.network.models.PlayedRequest
import com.norvinia.data.network.models.PostUserPreferenceResponse
import com.norvinia.data.network.models.RegisterUserRequest
import com.norvinia.data.network.models.SectionResponse
import com.norvinia.data.network.models.SectionsResponse
import com.norvinia.data.network.models.UserExperienceResponse
import com.norvinia.data.network.models.UserPreferenceRequestResponse
import com.norvinia.data.network.models.UserResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The SDK's main API (NetworkModule.API_PATH): experiences, SDK errors, sections and users. An
 * experience asked with an unknown application key answers 401, one with an unknown experience id
 * 404.
 */
interface NorviniaApi {

    /**
     * Key k and id 7, for example, request applications/k/experiences/7 under the API base.
     */
    @GET("applications/{applicationKey}/experiences/{experienceId}")
    suspend fun getExperience(
        @Path("applicationKey") applicationKey: String,
        @Path("experienceId") experienceId: String
    ): Response<UserExperienceResponse>

    /**
     * Unit means the reply body is not read into any model; success is judged from the status
     * alone.
     */
    @POST("errors")
    suspend fun postSdkError(@Body error: ErrorRequest): Response<Unit>

    @GET("sections")
    suspend fun getSections(): Response<SectionsResponse>

    /**
     * The Int id is written in decimal, e.g. 12 gives sections/12.
     */
    @GET("sections/{sectionId}")
    suspend fun getSection(@Path("sectionId") sectionId: Int): Response<SectionResponse>

    @POST("users")
    suspend fun registerUser(@Body request: RegisterUserRequest): Response<UserResponse>

    @GET("users/{userId}")
    suspend fun getUser(@Path("userId") userId: String): Response<UserResponse>

    @GET("users/{userId}/preferences")
    suspend fun getUserPreferences(@Path("userId") userId: String): Response<UserPreferenceRequestResponse>

    /**
     * The body type matches what the GET above returns, so fetched preferences can be edited and
     * posted back as they are.
     */
    @POST("users/{userId}/preferences")
    suspend fun postUserPreferences(
        @Path("userId") userId: String,
        @Body preferences: UserPreferenceRequestResponse
    ): Response<PostUserPreferenceResponse>

    /** Tells the server the user played a burst (so it leaves it out of what it suggests next). */
    @POST("users/{userId}/played")
    suspend fun notifyPlayed(@Path("userId") userId: String, @Body request: PlayedRequest): Response<Unit>
}
