/*
 * Defines a readable, watchable, updatable setting and a boolean form backed by SharedPreferences,
 * whose flow starts from the stored value and then mirrors each update.
 */
package sdk.core.common.preferences

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A stored setting: read as [value] or watched as [flow], changed with [update]. */
interface Preference<T> {
    val value: T
    val flow: StateFlow<T>
    fun update(value: T)
}

/** A boolean kept in [preferences] under [key]; its flow sees every update made through it. */
class BooleanPreference(
    private val preferences: SharedPreferences,
    private val key: String,
    default: Boolean
) : Preference<Boolean> {
    /**
     * Read once at construction; writes under this key that bypass update are seen neither by
     * value nor by flow.
     */
    private val state = MutableStateFlow(preferences.getBoolean(key, default))

    override val value: Boolean get() = state.value
    override val flow: StateFlow<Boolean> get() = state

    override fun update(value: Boolean) {
        // Persists first, then publishes; StateFlow skips collectors when the new value equals the
        // old one.
        preferences.edit().putBoolean(key, value).apply()
        state.value = value
    }
}
