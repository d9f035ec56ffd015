/*
 * The ways a repository call can fail, carried inside RepositoryResult.Failure. Network and
 * Unexpected may hold the underlying Throwable. The named status cases are singletons, matched by
 * type.
 */
package sdk.core.domain.model

sealed class RepositoryError {
    /** No answer: no connection, a timeout, a refused connection. */
    data class Network(val cause: Throwable? = null) : RepositoryError()

    /** An answer that could not be read, or a failure of the SDK itself. */
    data class Unexpected(val cause: Throwable? = null) : RepositoryError()

    /** The server answered with an error status. */
    sealed class Http : RepositoryError() {
        object NotFound : Http()
        object WrongApplicationKey : Http()
        object WrongExperienceId : Http()
        object Forbidden : Http()
        object Gone : Http()
        object Conflict : Http()
        object Locked : Http()
        /**
         * Any other error status, held by its number (for example 503).
         */
        data class Server(val code: Int) : Http()
    }
}
