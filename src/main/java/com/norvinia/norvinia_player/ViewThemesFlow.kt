/*
 * Turns an upstream of Ready states into player settings. Each collect runs the upstream afresh
 * through a new ViewThemesCollector, which casts every value, so the upstream must already be
 * filtered, for example by ReadyStateFlow.
 */
package com.norvinia.norvinia_player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sdk.core.domain.model.PlayerSettings as ViewThemes

/**
 * Maps each upstream [NorviniaPlayer.State.Ready] to its player settings.
 */
class ViewThemesFlow(private val upstream: Flow<Any?>) : Flow<ViewThemes> {

    override suspend fun collect(collector: FlowCollector<ViewThemes>) {
        upstream.collect(
            ViewThemesCollector(
                collector,
                this
            )
        )
    }

}
