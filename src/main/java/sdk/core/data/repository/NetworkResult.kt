/*
 * Turns the outcome of a server call into one of four cases, then into the repositories'
 * RepositoryResult. networkResultOf runs the call and sorts whatever it throws, but lets
 * cancellation through so that coroutine cancellation still works. toRepositoryResult maps each
 * case, names the common HTTP status codes and guards the caller's transform. Both functions are
 * inline, so their lambdas run in the caller's context and may call suspend functions when the
 * caller is one.
 */
package sdk.core.data.repository

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import sdk.core.domain.model.RepositoryError
import sdk.core.domain.model.RepositoryResult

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

/** What [call] answers, or the failure its exception means: no answer, or anything else; a cancellation passes through. */
inline fun <T> networkResultOf(call: () -> NetworkResult<T>): NetworkResult<T> =
    try {
        call()
    } catch (e: CancellationException) {
        // This catch must come before the other two, because CancellationException is itself an
        // Exception. Rethrowing it keeps a cancelled coroutine cancelled instead of reporting the
        // cancellation as a failure.
        throw e
    } catch (e: IOException) {
        NetworkResult.NetworkFailure(e)
    } catch (e: Exception) {
        // Catches any other Exception, including a RuntimeException thrown by call. A Throwable
        // that is not an Exception, such as an Error, is not caught and propagates.
        NetworkResult.UnexpectedFailure(e)
    }

/**
 * The repositories' result: the value mapped by [transform], or the RepositoryError the failure means.
 * [notFound] is what a 404 means for this call (e.g. a wrong experience id for the experience call).
 */
inline fun <T, R> NetworkResult<T>.toRepositoryResult(
    notFound: RepositoryError = RepositoryError.Http.NotFound,
    transform: (T) -> R,
): RepositoryResult<R> = when (this) {
    is NetworkResult.Success -> try {
        // If transform throws a RuntimeException, such as a mapper rejecting an unknown word, the
        // result is an Unexpected failure instead of an escaping exception.
        RepositoryResult.Success(transform(value))
    } catch (e: RuntimeException) {
        RepositoryResult.Failure(RepositoryError.Unexpected(e))
    }
    is NetworkResult.HttpFailure -> RepositoryResult.Failure(
        when (code) {
            // Statuses 401, 403, 409, 410 and 423 get named errors, and 404 gets whatever notFound
            // is. Any other code, for example 500 or 400, becomes Server(code) with the number
            // kept.
            401 -> RepositoryError.Http.WrongApplicationKey
            403 -> RepositoryError.Http.Forbidden
            404 -> notFound
            409 -> RepositoryError.Http.Conflict
            410 -> RepositoryError.Http.Gone
            423 -> RepositoryError.Http.Locked
            else -> RepositoryError.Http.Server(code)
        }
    )
    is NetworkResult.NetworkFailure -> RepositoryResult.Failure(RepositoryError.Network(exception))
    is NetworkResult.UnexpectedFailure -> RepositoryResult.Failure(RepositoryError.Unexpected(throwable))
}
