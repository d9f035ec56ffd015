/*
 * Both maps are keyed by view-model class. create wraps them in an
 * AbstractSavedStateViewModelFactory tied to one owner, which builds a handle per view model from
 * that owner's saved state and the default arguments. The assisted map is tried first, so a class
 * bound in both gets the handle.
 */
package sdk.core.common.di

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import javax.inject.Provider

/**
 * The view-model factory every SDK screen uses: a class found among [assistedFactories] is built
 * with the screen's SavedStateHandle, one found among [viewModelProviders] from its provider.
 */
class InjectingSavedStateViewModelFactory @Inject constructor(
    private val assistedFactories: Map<Class<out ViewModel>, @JvmSuppressWildcards AssistedSavedStateViewModelFactory<out ViewModel>>,
    private val viewModelProviders: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
) {

    /** A factory for [owner]'s view models; [defaultArgs] seed their SavedStateHandle. */
    fun create(owner: SavedStateRegistryOwner, defaultArgs: Bundle? = null): ViewModelProvider.Factory =
        object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            // A class in neither map throws IllegalArgumentException naming it when first
            // requested.
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                val viewModel = assistedFactories[modelClass]?.create(handle)
                    ?: viewModelProviders[modelClass]?.get()
                    ?: throw IllegalArgumentException("No view model bound for ${modelClass.name}")
                // cast checks that the object really is the requested class; !! only clears cast's
                // nullable return type.
                return modelClass.cast(viewModel)!!
            }
        }
}
