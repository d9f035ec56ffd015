/*
 * Drives one host's fragment container as a stack. setRoot clears the back stack and swaps the
 * container's content without recording it, navigate pushes a replacement onto the back stack, and
 * goBack pops it. Listeners learn the stack size through the fragment manager's back-stack
 * listener, plus an explicit notice after setRoot.
 */
package sdk.core.common.util.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import javax.inject.Inject

/**
 * The [Navigator] of one host screen: the root replaces the container's content, each navigated
 * screen goes on the fragment back stack, back pops it.
 */
class AppNavigator @Inject constructor(private val host: FragmentContainerHost) : Navigator {
    private val listeners = mutableListOf<Navigator.StackSizeListener>()
    private val fragmentManager: FragmentManager get() = host.fragmentManager

    init {
        // Registered once at construction, so the host's fragment manager must exist by then; it
        // reports pushes and pops as they run.
        fragmentManager.addOnBackStackChangedListener { notifySize() }
    }

    /**
     * Counts back stack entries plus one for a shown root. A root and two pushed screens give 2 +
     * 1 = 3; an empty container with no entries gives 0.
     */
    override val stackSize: Int
        get() = fragmentManager.backStackEntryCount + if (fragmentManager.findFragmentById(host.container) != null) 1 else 0

    override fun addStackSizeListener(listener: Navigator.StackSizeListener) {
        listeners += listener
        // A new listener gets the current size at once instead of waiting for a change.
        listener.onStackSizeChanged(stackSize)
    }

    override fun setRoot(fragment: Fragment, animate: Boolean) {
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // This replace is not added to the back stack, so no back-stack event fires for it and the
        // size is announced by hand.
        fragmentManager.beginTransaction().replace(host.container, fragment).commitNow()
        notifySize()
    }

    override fun navigate(fragment: Fragment, animate: Boolean) {
        // commit runs later, so the new size reaches listeners through the back-stack listener
        // once the transaction executes.
        fragmentManager.beginTransaction()
            .apply { if (animate) setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN) }
            .replace(host.container, fragment)
            .addToBackStack(fragment.javaClass.name)
            .commit()
    }

    override fun goBack(): Boolean {
        if (fragmentManager.backStackEntryCount == 0) return false
        // The pop is asynchronous: true is returned before it runs, and listeners hear the new
        // size afterwards.
        fragmentManager.popBackStack()
        return true
    }

    private fun notifySize() {
        val size = stackSize
        listeners.forEach { it.onStackSizeChanged(size) }
    }
}
