/*
 * Contract for a screen stack with a root, pushed screens and back navigation, reporting its depth
 * to listeners.
 */
package sdk.core.common.util.navigation

import androidx.fragment.app.Fragment

/** A stack of fragment screens: a root, screens navigated to on top of it, back to pop them. */
interface Navigator {
    val stackSize: Int

    fun addStackSizeListener(listener: StackSizeListener)
    fun setRoot(fragment: Fragment, animate: Boolean)
    fun navigate(fragment: Fragment, animate: Boolean)

    /** Pops the top screen; false when only the root is left. */
    fun goBack(): Boolean

    fun interface StackSizeListener {
        /**
         * In AppNavigator the size counts the root too, so a lone root reports 1.
         */
        fun onStackSizeChanged(size: Int)
    }
}
