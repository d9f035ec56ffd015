/*
 * Runs one blocking OkHttp GET on the io dispatcher and returns only the status code.
 */
package sdk.core.domain.common

import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import sdk.core.domain.model.AppDispatchers
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named

/**
 * Plain GETs of full addresses that come from answers rather than from an API (an ad's reporting
 * pixels), on the base OkHttp client and the io dispatcher.
 */
class HttpClient @Inject constructor(
    private val dispatchers: AppDispatchers,
    @Named("base") private val client: OkHttpClient
) {

    /** GETs [url]; its status code, or an IOException when there was no answer. */
    @Throws(IOException::class)
    suspend fun get(url: String): Int = withContext(dispatchers.io) {
        // use closes the response so its connection is released; a 404 comes back as 404 rather
        // than as an exception, and a malformed url throws IllegalArgumentException from
        // Request.Builder.
        client.newCall(Request.Builder().url(url).get().build()).execute().use { it.code() }
    }
}
