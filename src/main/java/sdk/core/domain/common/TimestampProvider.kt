/*
 * Returns System.currentTimeMillis, wall-clock epoch milliseconds that jump if the device clock is
 * changed.
 */
package sdk.core.domain.common

import javax.inject.Inject

class TimestampProvider @Inject constructor() {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
