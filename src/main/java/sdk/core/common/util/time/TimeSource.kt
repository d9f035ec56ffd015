/*
 * Turns System.nanoTime into whole milliseconds by truncating division, e.g. 2,999,999 ns becomes
 * 2 ms. Only differences between readings mean anything.
 */
package sdk.core.common.util.time

import javax.inject.Inject

/** A monotonic clock for measuring how long something took; not the time of day. */
class TimeSource @Inject constructor() {
    fun elapsedMillis(): Long = System.nanoTime() / 1_000_000
}
