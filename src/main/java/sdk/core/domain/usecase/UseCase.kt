/*
 * Declares the base use case, which holds the dispatchers its subclasses switch to, and
 * runUseCase, which wraps execute so that a thrown exception becomes a Failure.
 */
package sdk.core.domain.usecase

import kotlinx.coroutines.CancellationException
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.Outcome
import sdk.core.domain.model.RepositoryError
import sdk.core.domain.model.RepositoryResult

/** A use case from [P] to an [Outcome]; [execute] moves its work to the io dispatcher itself. */
abstract class UseCase<in P, out R>(val appDispatchers: AppDispatchers) {
    abstract suspend fun execute(params: P): Outcome<R>
}

/** Runs the use case; an exception it throws becomes an Unexpected failure (cancellation excepted). */
suspend fun <P, R> UseCase<P, R>.runUseCase(params: P): Outcome<R> =
    try {
        execute(params)
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the caller's coroutine still cancels it instead of being
        // reported as a failure.
        throw e
    } catch (e: Exception) {
        RepositoryResult.Failure(RepositoryError.Unexpected(e))
    }
