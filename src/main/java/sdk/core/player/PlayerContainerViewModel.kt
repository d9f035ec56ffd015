/*
 * Exposes, as LiveData, whether BurstExoPlayer currently holds a playlist, updated from its flow,
 * together with a theme the screen sets.
 */
package sdk.core.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sdk.core.domain.model.AppDispatchers
import sdk.core.playback.BurstExoPlayer
import sdk.core.player.theme.Theme

/** PlayerFragment's state: whether a playlist is prepared (else the full player has nothing to show) and the theme. */
class PlayerContainerViewModel @Inject constructor(
    @Suppress("unused") private val dispatchers: AppDispatchers,
    burstPlayer: BurstExoPlayer,
) : ViewModel() {
    /**
     * Collection starts at construction on viewModelScope's main dispatcher and ends when the view
     * model is cleared. The value is unset until the first emission, then true for any non-null
     * playlist.
     */
    val hasPlaylist: LiveData<Boolean> = MutableLiveData<Boolean>().also { hasPlaylist ->
        burstPlayer.playlist.onEach { hasPlaylist.value = it != null }.launchIn(viewModelScope)
    }

    /**
     * No initial theme: observers get nothing until setTheme runs.
     */
    private val mutableTheme = MutableLiveData<Theme>()
    val theme: LiveData<Theme> = mutableTheme

    fun setTheme(theme: Theme) {
        mutableTheme.value = theme
    }
}
