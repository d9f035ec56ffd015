/*
 * Turns the app's share texts into the full player's two menu entries and builds each entry's
 * message from a link. For example, "Hear this: %s" with url u gives "Hear this: u", and "Hear
 * this" gives "Hear this u".
 */
package sdk.core.player.share.mapper

import com.norvinia.player.R
import javax.inject.Inject
import sdk.core.common.util.ResourceProvider
import sdk.core.domain.model.ShareTexts

/** One entry of the full player's share menu: its label and the text put before the shared link. */
data class ShareMenuItem(val kind: Kind, val label: String, val text: String) {
    enum class Kind { Burst, Playlist }

    /** The message to share: the text with [url] in its `%s`, else the url after it. */
    fun message(url: String) = if (text.contains("%s")) text.format(url) else "$text $url"
}

class ShareTextsToShareMenuItem @Inject constructor(private val resourceProvider: ResourceProvider) {
    /**
     * Always two entries, burst first and playlist second, labelled from string resources.
     */
    fun map(texts: ShareTexts): List<ShareMenuItem> = listOf(
        ShareMenuItem(ShareMenuItem.Kind.Burst, resourceProvider.getString(R.string.player_share_burst), texts.burst),
        ShareMenuItem(ShareMenuItem.Kind.Playlist, resourceProvider.getString(R.string.player_share_playlist), texts.playlist),
    )
}
