/*
 * Exposes the stack depth as LiveData, which hands an observer the latest value once one is set.
 */
package sdk.core.common.util.navigation

import androidx.lifecycle.LiveData

/** The number of screens on the navigation stack, for views that change with depth (e.g. Up). */
interface StackSizeProvider {
    val stackSize: LiveData<Int>
}
