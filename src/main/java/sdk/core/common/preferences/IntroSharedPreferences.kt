/*
 * Keeps one boolean flag in the injected SharedPreferences, false until setIntroPlayed writes
 * true; nothing here sets it back.
 */
package sdk.core.common.preferences

import android.content.SharedPreferences
import javax.inject.Inject

/** Whether the SDK's intro has been played on this device; until it has, stream URLs ask for it. */
class IntroSharedPreferences @Inject constructor(private val preferences: SharedPreferences) {

    fun isIntroPlayed(): Boolean = preferences.getBoolean(KEY_INTRO_PLAYED, false)

    fun setIntroPlayed() {
        // apply() updates memory at once and writes to disk later, so a read straight after
        // already sees true.
        preferences.edit().putBoolean(KEY_INTRO_PLAYED, true).apply()
    }

    private companion object {
        const val KEY_INTRO_PLAYED = "intro_played"
    }
}
