package sdk.core.domain.model

/** Everything sent on the app event bus. */
interface AppEvent

/** The name the screens give to app events. */
typealias NavigationEvent = AppEvent

sealed class NavigationActions : AppEvent {
    data class Navigate(
        val source: Source,
        val showToolbar: Boolean,
        val showMyPlaylists: Boolean,
        val showBottomBar: Boolean,
        val theme: Theme?,
        val title: String?,
        val flag: String?,
        val sectionType: SectionType,
    ) : NavigationActions() {
        enum class Theme { Light, Dark }
    }

    object Up : NavigationActions()
    object Back : NavigationActions()
    object OpenPlayer : NavigationActions()
    object Close : NavigationActions()
}

/** A playlist picked on a screen: what to load and, when it came from a list, that list's item. */
data class PlayRequestEvent(val item: PlayerItem.Request, val playlist: Playlist? = null)
