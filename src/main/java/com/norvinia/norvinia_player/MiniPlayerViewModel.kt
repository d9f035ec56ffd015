/*
 * Turns the player's shared state stream into two values a screen can observe: whether the mini
 * player view should show, and which theme to use. Two separate collectors read the same stream.
 * The visibility collector sees every state, while the theme collector sees only Ready states.
 */
package com.norvinia.norvinia_player

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.PlayerMode
import sdk.core.domain.model.PlayerSettings.Theme as PlayerTheme
import sdk.core.player.theme.Theme
import sdk.core.common.viewmodel.BaseViewModel

/**
 * Mirrors NorviniaPlayer.state into LiveData; both collectors run in this view model's scope and
 * stop when it is cleared.
 */
class MiniPlayerViewModel @Inject constructor(
    appDispatchers: AppDispatchers
) : BaseViewModel(appDispatchers) {

    val isViewVisible = MutableLiveData<Boolean>()
    val theme = MutableLiveData<Theme>()

    init {
        NorviniaPlayer.state.onEach {
            // Any state other than a non-floating Ready gives false, so the view hides as soon as
            // the player leaves Ready.
            val isViewVisible = it is NorviniaPlayer.State.Ready && it.playerSettings.mode !is PlayerMode.Floating
            this.isViewVisible.value = isViewVisible
        }.launchIn(this)

        // Non-Ready states are dropped here, so theme keeps its last value instead of being
        // cleared.
        NorviniaPlayer.state
            .filterIsInstance<NorviniaPlayer.State.Ready>()
            .onEach { theme.value = when(it.playerSettings.theme) {
                PlayerTheme.Light -> Theme.Light
                PlayerTheme.Dark -> Theme.Dark
            } }
            .launchIn(this)
    }
}
