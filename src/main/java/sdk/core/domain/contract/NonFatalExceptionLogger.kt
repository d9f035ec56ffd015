/*
 * Takes a failure the SDK survives; as a fun interface, it can be implemented by a lambda.
 */
package sdk.core.domain.contract

/** Reports a failure that the SDK survives (ApiNonFatalExceptionLogger posts it as an SDK error). */
fun interface NonFatalExceptionLogger {
    fun logNonFatalException(throwable: Throwable)
}
