/*
 * Runs one voice search as a single blocking OkHttp call on the io dispatcher and returns a
 * NetworkResult holding a TopStoryResponse. The URL carries the application key first, then the
 * caller's pairs, and the request body is the raw audio bytes. Inside networkResultOf, a non-2xx
 * code becomes HttpFailure with the server's text. A 2xx answer with no body or an empty body
 * becomes UnexpectedFailure, and any other answer is parsed with Gson.
 */
package sdk.core.data.repository.playlist

import com.google.gson.Gson
import com.norvinia.data.network.models.TopStoryResponse
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import sdk.core.data.network.NetworkModule
import sdk.core.data.repository.NetworkResult
import sdk.core.data.repository.networkResultOf
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.AppDispatchers
import javax.inject.Inject

/** A voice search: the recorded audio POSTed as is to NetworkModule.voiceSearchUrl(), answered by a playlist. */
class VoiceSearchEndpoint @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val appConfiguration: AppConfiguration,
    private val json: Gson,
    private val client: OkHttpClient,
) {
    /** [query] is what the playlist may be tailored by, as for the other playlist calls. */
    suspend fun search(audio: ByteArray, query: Map<String, String>): NetworkResult<TopStoryResponse> =
        withContext(dispatchers.io) {
            // The voice search URL must parse as an http or https URL, because the !! throws here,
            // before networkResultOf is entered.
            val url = HttpUrl.parse(NetworkModule.voiceSearchUrl())!!.newBuilder()
                .addQueryParameter("applicationKey", appConfiguration.applicationKey)
            // Pairs are added in the map's iteration order. A query entry also named
            // applicationKey adds a second parameter rather than replacing the first.
            query.forEach { (name, value) -> url.addQueryParameter(name, value) }
            val request = Request.Builder().url(url.build()).post(RequestBody.create(AUDIO, audio)).build()
            networkResultOf {
                // use closes the response, and its body with it, on every branch, including when
                // parsing throws.
                client.newCall(request).execute().use { response ->
                    val body = response.body()?.string()
                    when {
                        !response.isSuccessful -> NetworkResult.HttpFailure(response.code(), body)
                        body.isNullOrEmpty() -> NetworkResult.UnexpectedFailure(IllegalStateException("HTTP ${response.code()} without a body"))
                        else -> NetworkResult.Success(json.fromJson(body, TopStoryResponse::class.java))
                    }
                }
            }
        }

    private companion object {
        val AUDIO: MediaType? = MediaType.parse("application/octet-stream")
    }
}
