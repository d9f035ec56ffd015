package com.norvinia.norvinia_player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the upstream values that are [NorviniaPlayer.State.Ready].
 */
class ReadyStateFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    /**
     * Each collect wraps the given collector anew, so every collector gets its own filter and
     * upstream run.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            ReadyStateCollector(
                collector,
                this
            )
        )
    }

}
