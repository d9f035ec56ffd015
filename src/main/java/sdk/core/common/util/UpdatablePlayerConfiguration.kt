/*
 * Holds the progress colour in a StateFlow that starts null and is replaced on each apply, so
 * collectors always see the latest colour.
 */
package sdk.core.common.util

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sdk.core.domain.contract.PlayerConfigurationSetter

/** The player look set by the current experience; the player screens read [progressColor]. */
@Singleton
class UpdatablePlayerConfiguration @Inject constructor() : PlayerConfigurationSetter {
    private val color = MutableStateFlow<Int?>(null)

    /** The experience's accent colour for progress bars, null until an experience sets one. */
    val progressColor: StateFlow<Int?> = color

    override fun apply(progressColor: Int) {
        // Applying the same colour twice emits once, as StateFlow skips unchanged values.
        color.value = progressColor
    }
}
