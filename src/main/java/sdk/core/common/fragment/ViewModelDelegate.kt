/*
 * Looks up a view model lazily: owner and factory are only called on the first read, and the
 * result is then cached in this delegate.
 */
package sdk.core.common.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/** A view model of [viewModelClass] from the store [owner] gives, built by [factory] on first use. */
class ViewModelDelegate<VM : ViewModel>(
    private val owner: () -> ViewModelStoreOwner,
    private val factory: () -> ViewModelProvider.Factory,
    private val viewModelClass: KClass<VM>,
) : Lazy<VM> {
    private var cached: VM? = null

    /**
     * The store hands back its existing instance for this class if it has one, so the factory
     * builds a view model only when the store has none.
     */
    override val value: VM
        get() = cached ?: ViewModelProvider(owner(), factory()).get(viewModelClass.java).also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
