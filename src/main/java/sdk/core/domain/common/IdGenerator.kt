/*
 * Returns a new random UUID string on each call, 36 characters with hyphens.
 */
package sdk.core.domain.common

import java.util.UUID
import javax.inject.Inject

class IdGenerator @Inject constructor() {
    fun next(): String = UUID.randomUUID().toString()
}
