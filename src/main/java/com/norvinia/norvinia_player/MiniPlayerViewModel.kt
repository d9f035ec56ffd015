package com.norvinia.norvinia_player

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import zen.zen.hbd.ygt.AppDispatchers
import zen.zen.hbd.ygt.PlayerLayout
import zen.zen.hbd.ygt.PlayerSettings.PlayerTheme
import zen.zen.olm.vzl.Theme
import zen.zen.zen.zen.BaseViewModel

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
            // Any state other than Ready, or a Ready with a non-Compact layout, hides the view.
            val isViewVisible = it is NorviniaPlayer.State.Ready && it.playerSettings.layout is PlayerLayout.Compact
            this.isViewVisible.value = isViewVisible
        }.launchIn(this)

        // Non-Ready states are dropped here, so theme keeps its last value instead of resetting.
        NorviniaPlayer.state
            .filterIsInstance<NorviniaPlayer.State.Ready>()
            .onEach { theme.value = when(it.playerSettings.theme) {
                PlayerTheme.Light -> Theme.Light
                PlayerTheme.Dark -> Theme.Dark
            } }
            .launchIn(this)
    }
}
