/*
 * The success-or-failure result every repository and use case returns, so failures arrive as
 * values rather than exceptions.
 */
package sdk.core.domain.model

sealed class RepositoryResult<out T> {
    data class Success<out T>(val value: T) : RepositoryResult<T>()
    data class Failure(val error: RepositoryError) : RepositoryResult<Nothing>()

    /**
     * map changes only a success's value. A Failure returns itself unchanged; this is valid for
     * any R because Failure is a RepositoryResult<Nothing> and T is declared out.
     */
    inline fun <R> map(transform: (T) -> R): RepositoryResult<R> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> this
    }
}

/** The name MediaItemsPreparer gives the same result type. */
typealias Outcome<T> = RepositoryResult<T>
