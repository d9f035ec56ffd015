/*
 * Serves as ReadyStateFlow's per-collection filter, passing only Ready states downstream.
 */
package com.norvinia.norvinia_player

import kotlinx.coroutines.flow.FlowCollector

class ReadyStateCollector(
    private val downstream: FlowCollector<Any?>,
    private val outer: ReadyStateFlow
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null and every non-Ready value are dropped without error.
        if (value is NorviniaPlayer.State.Ready) downstream.emit(value)
    }

}
