/*
 * One implementation per view model that needs its screen's SavedStateHandle, looked up by class
 * in InjectingSavedStateViewModelFactory.
 */
package sdk.core.common.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Builds a view model that takes its screen's saved state (the assisted factories of the graph). */
interface AssistedSavedStateViewModelFactory<T : ViewModel> {
    fun create(savedStateHandle: SavedStateHandle): T
}
