package sdk.core.data.repository

import java.io.IOException

/** What a call to the SDK's server came to; the repositories map it onto RepositoryResult. */
sealed class NetworkResult<out T> {
    data class Success<out T>(val value: T) : NetworkResult<T>()

    /** The server answered with a status outside 2xx; body is its error body as text, if any. */
    data class HttpFailure(val code: Int, val body: String?) : NetworkResult<Nothing>()

    /** No answer: no connection, a timeout, a broken transfer. */
    data class NetworkFailure(val exception: IOException) : NetworkResult<Nothing>()

    /** Anything else: an answer that could not be read, an empty body where one was expected, a bug. */
    data class UnexpectedFailure(val throwable: Throwable) : NetworkResult<Nothing>()
}
