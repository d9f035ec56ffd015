/*
 * Turns the words the server sends for player mode, theme and play action into domain values.
 * Matching ignores case. For play actions, underscores are also read as hyphens, so
 * "USER_GENERATED" becomes "user-generated". A "playlist" action with a null value and playlistId
 * 42 asks for playlist "42". A null value for "source", "account" or "user-generated" throws
 * IllegalArgumentException through requireNotNull.
 */
package sdk.core.data.repository.experience.mapper

import javax.inject.Inject
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.PlayerMode
import sdk.core.domain.model.PlayerSettings

/**
 * The parts of an experience the server names by word: player mode ("button"/"banner"), theme
 * ("light"/"dark") and what it plays (PlayerAction "playlist"/"source"/"account"/"user-generated"
 * with its value). A word it does not know is an error, not a guess.
 */
class ExperienceElementMapper @Inject constructor() {

    /**
     * For example, "BANNER" gives Banner with modeName "banner". The stored name is always the
     * lower-case word, never the input as sent.
     */
    fun playerMode(mode: String): PlayerMode = when (mode.lowercase()) {
        "button" -> PlayerMode.Button(modeName = "button")
        "banner" -> PlayerMode.Banner(modeName = "banner")
        else -> throw IllegalArgumentException("Unknown player mode $mode")
    }

    /**
     * Returns one of the two shared Theme values. For example, "Dark" matches "dark", while an
     * empty string or any other word throws.
     */
    fun theme(theme: String): PlayerSettings.Theme = when (theme.lowercase()) {
        "light" -> PlayerSettings.Theme.Light
        "dark" -> PlayerSettings.Theme.Dark
        else -> throw IllegalArgumentException("Unknown theme $theme")
    }

    /** A "playlist" action without a value plays the experience's own [playlistId]. */
    fun request(action: String, value: String?, playlistId: Int, autoPlay: Boolean): PlayerItem.Request =
        when (action.lowercase().replace("_", "-")) {
            "playlist" -> PlayerItem.Request.Playlist(value ?: playlistId.toString(), autoPlay)
            "source" -> PlayerItem.Request.Source(requireNotNull(value) { "Source action without a value" }, autoPlay)
            "account" -> PlayerItem.Request.Account(requireNotNull(value) { "Account action without a value" }, autoPlay)
            "user-generated" -> PlayerItem.Request.UserGenerated(
                requireNotNull(value) { "User-generated action without a value" }, autoPlay
            )
            else -> throw IllegalArgumentException("Unknown player action $action")
        }
}
