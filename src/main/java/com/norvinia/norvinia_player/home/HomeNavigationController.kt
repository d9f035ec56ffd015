/*
 * Turns navigation events into operations on the injected Navigator, or into starting the player
 * activity. It also copies every stack-size change into the shared stack-size provider. The
 * listener is added once, at construction, so the provider follows the navigator from then on.
 * shouldFinish reads the navigator's stack size directly, not the provider's copy.
 */
package com.norvinia.norvinia_player.home

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.norvinia.norvinia_player.PlayerActivity
import javax.inject.Inject
import sdk.core.common.util.navigation.Navigator
import sdk.core.domain.model.NavigationActions
import sdk.core.domain.model.NavigationEvent
import sdk.core.section.DestinationFragment

internal class HomeNavigationController @Inject constructor(
    private val navigator: Navigator,
    private val updatableNavigationStackSizeProvider: UpdatableNavigationStackSizeProvider
) {

    init {
        navigator.addStackSizeListener(
            object : Navigator.StackSizeListener {
                override fun onStackSizeChanged(size: Int) {
                    updatableNavigationStackSizeProvider.setStackSize(size)
                }
            }
        )
    }

    fun init(fragment: Fragment) {
        navigator.setRoot(fragment, true)
    }

    fun handle(activity: Activity, navigationEvent: NavigationEvent) {
        // Any event type not matched below reaches error and throws IllegalStateException, so each
        // new event type needs its own branch.
        when (navigationEvent) {
            is NavigationActions.Navigate -> {
                // Copies the event's display options into the destination's arguments; the theme
                // goes through toTheme because the two Theme enums are separate types.
                val args = DestinationFragment.Args(
                    navigationEvent.source,
                    navigationEvent.showToolbar,
                    navigationEvent.showMyPlaylists,
                    navigationEvent.showBottomBar,
                    navigationEvent.theme.toTheme(),
                    navigationEvent.title,
                    navigationEvent.flag,
                    navigationEvent.sectionType
                )
                val fragment = DestinationFragment().apply {
                    arguments = bundleOf("args" to args)
                }
                navigator.navigate(fragment, true)
            }
            // Up and Back are treated alike: both pop one entry through goBack.
            NavigationActions.Up,
            NavigationActions.Back -> {
                navigator.goBack()
            }
            NavigationActions.OpenPlayer -> {
                activity.startActivity(PlayerActivity.newIntent(activity))
            }
            else -> error("Illegal NavigationEvent: $navigationEvent")
        }
    }

    /**
     * True only when exactly one entry is on the stack; for example, size 1 gives true, while 0 or
     * 2 give false.
     */
    fun shouldFinish(): Boolean = navigator.stackSize == 1

    /**
     * A null theme maps to null; the when has no else, so a new Navigate.Theme value will not
     * compile until a branch is added.
     */
    private fun NavigationActions.Navigate.Theme?.toTheme(): DestinationFragment.Theme? =
        when (this) {
            null -> null
            NavigationActions.Navigate.Theme.Light -> DestinationFragment.Theme.Light
            NavigationActions.Navigate.Theme.Dark -> DestinationFragment.Theme.Dark
        }
}
