/*
 * Wraps a suspend Retrofit call so that every outcome comes back as a NetworkResult. Exceptions
 * are sorted by networkResultOf. A non-2xx answer becomes HttpFailure carrying its error body as
 * text. A 2xx answer with no body counts as unexpected.
 */
package sdk.core.data.repository

import retrofit2.Response
import javax.inject.Inject

/** Runs a Retrofit call and tells its outcome as a [NetworkResult]; a cancellation passes through. */
class RetrofitRunner @Inject constructor() {

    suspend fun <T : Any> run(call: suspend () -> Response<T>): NetworkResult<T> =
        networkResultOf {
            val response = call()
            // For a non-2xx response Retrofit leaves body() null, so body is only consulted once
            // the status check has passed.
            val body = response.body()
            when {
                !response.isSuccessful -> NetworkResult.HttpFailure(response.code(), response.errorBody()?.string())
                body == null -> NetworkResult.UnexpectedFailure(
                    IllegalStateException("HTTP ${response.code()} without a body")
                )
                else -> NetworkResult.Success(body)
            }
        }
}
