/*
 * Turns a NorviniaPlayer.Configuration into an Experience. map builds the player settings through
 * playerSettings, takes the request from the configuration's action and leaves the first
 * Experience argument null. The accent colour is kept both as the given value and as the int that
 * the injected ColorMapper parses from it.
 */
package com.norvinia.norvinia_player

import javax.inject.Inject
import sdk.core.domain.model.Experience
import sdk.core.domain.model.PlayerMode
import sdk.core.domain.model.PlayerSettings
import sdk.core.common.util.ColorMapper

class ConfigurationToExperienceMapper @Inject constructor(private val colorParser: ColorMapper) {
    private fun playerSettings(configuration: NorviniaPlayer.Configuration) = PlayerSettings(
        playerMode = when (configuration.mode) {
            NorviniaPlayer.Configuration.Mode.Button -> PlayerMode.Button(modeName = configuration.mode.modeName)
            NorviniaPlayer.Configuration.Mode.Banner -> PlayerMode.Banner(modeName = configuration.mode.modeName)
        },
        autoPlay = configuration.autoPlay,
        accentColor = configuration.accentColor,
        accentColorInt = colorParser.parse(configuration.accentColor),
        theme = when (configuration.theme) {
            NorviniaPlayer.Configuration.Theme.Light -> PlayerSettings.Theme.Light
            NorviniaPlayer.Configuration.Theme.Dark -> PlayerSettings.Theme.Dark
        },
        isFloatingPlayerEnabled = false,
    )

    fun map(configuration: NorviniaPlayer.Configuration) = Experience(
        null,
        playerSettings = playerSettings(configuration),
        request = configuration.action.request()
    )
}
