/*
 * Supplies the view id and the fragment manager through which AppNavigator places and stacks
 * screens.
 */
package sdk.core.common.util.navigation

import androidx.fragment.app.FragmentManager

/** A screen whose [container] view holds the fragments a [Navigator] shows. */
interface FragmentContainerHost {
    val container: Int
    val fragmentManager: FragmentManager
}
