/*
 * Builds the SDK event payload from the player's static state, and returns null when the
 * application key or the experience is missing.
 */
package com.norvinia.norvinia_player.di

import com.norvinia.norvinia_player.NorviniaPlayer
import javax.inject.Inject
import sdk.core.domain.contract.SdkEventPayloadProvider
import sdk.core.domain.model.SdkEventPayload

class NorviniaPlayerSdkEventPayloadProvider @Inject constructor() : SdkEventPayloadProvider {
    override fun getSdkEventPayload(): SdkEventPayload? {
        val experienceId = NorviniaPlayer.experienceId
        val applicationKey = NorviniaPlayer.applicationKey
        val experience = NorviniaPlayer.getExperience()

        return if (applicationKey == null || experience == null) {
            null
        } else {
            // experienceId is not null-checked here; only the key and the experience decide
            // whether a payload exists.
            SdkEventPayload(applicationKey, experienceId, experience.details)
        }
    }
}
