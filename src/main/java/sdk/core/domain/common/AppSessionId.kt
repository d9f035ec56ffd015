/*
 * Draws one id from IdGenerator at construction and keeps it; the @Singleton scope shares that
 * instance.
 */
package sdk.core.domain.common

import javax.inject.Inject
import javax.inject.Singleton

/** One id per process run, carried by every player event of that run. */
@Singleton
class AppSessionId @Inject constructor(idGenerator: IdGenerator) {
    val value: String = idGenerator.next()
}
