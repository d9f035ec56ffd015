/*
 * Navigation requests sent on the app event bus, as one full Navigate or four bare commands.
 */
package sdk.core.domain.model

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
        /**
         * Only Light or Dark; unlike Mode, there is no Auto value.
         */
        enum class Theme { Light, Dark }
    }

    object Up : NavigationActions()
    object Back : NavigationActions()
    object OpenPlayer : NavigationActions()
    object Close : NavigationActions()
}
