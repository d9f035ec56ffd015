/*
 * Per-collection step of ViewThemesFlow that emits each Ready state's player settings downstream.
 */
package com.norvinia.norvinia_player

import kotlinx.coroutines.flow.FlowCollector
import sdk.core.domain.model.PlayerSettings as ViewThemes

class ViewThemesCollector(private val downstream: FlowCollector<ViewThemes>, private val outer: ViewThemesFlow) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null or non-Ready values fail this cast, so upstream must carry only Ready states.
        downstream.emit((value as NorviniaPlayer.State.Ready).playerSettings)
    }

}
