/*
 * Broadcasts events to current collectors without suspending the sender.
 */
package sdk.core.common.util

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Events from one part of the SDK to the screens observing them; none is replayed. */
class EventBus<T> {
    private val flow = MutableSharedFlow<T>(extraBufferCapacity = 64)
    val events: SharedFlow<T> = flow

    fun post(event: T) {
        // An event posted while no one collects is lost, and one posted while a collector is 64
        // behind is dropped, since the result is ignored.
        flow.tryEmit(event)
    }
}
