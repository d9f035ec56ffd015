/*
 * OkHttp interceptor that refuses every request while the connectivity checker reports no
 * connection.
 */
package sdk.core.data.api

import okhttp3.Interceptor
import okhttp3.Response
import sdk.core.domain.common.ConnectivityChecker
import java.io.IOException
import javax.inject.Inject

/**
 * For the media download client: without a connection a request fails at once (so playback falls
 * back to what was downloaded) instead of waiting for a timeout.
 */
class DownloadOnlyInterceptor @Inject constructor(
    private val connectivityChecker: ConnectivityChecker
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!connectivityChecker.isConnected()) {
            // OkHttp delivers this IOException to the call's caller as a failed request, with the
            // refused URL in its message.
            throw IOException("No connection: only downloaded media can play (${chain.request().url()})")
        }
        // Connected requests pass on unchanged.
        return chain.proceed(chain.request())
    }
}
