/*
 * Base for SDK fragments, mirroring the activity base. Fields are injected in onAttach, from
 * InjectorRegistry's injector when set and otherwise through AndroidSupportInjection, and
 * view-model handles start from the fragment's arguments.
 */
package sdk.core.common.fragment

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.Lazy
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import sdk.core.common.di.InjectingSavedStateViewModelFactory
import sdk.core.common.injection.InjectorRegistry

/**
 * An SDK fragment: injected on attach, its view models built by [factory] with the fragment's
 * arguments as defaults.
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId), HasAndroidInjector {

    @Inject lateinit var injector: DispatchingAndroidInjector<Any>
    @Inject lateinit var factory: Lazy<InjectingSavedStateViewModelFactory>

    override fun androidInjector(): AndroidInjector<Any> = injector

    /**
     * Reads factory, so view models are available only after onAttach; null arguments give handles
     * without defaults.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        factory.get().create(this, arguments)

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so fields are set before any child fragment asks this
        // fragment's injector.
        InjectorRegistry.injector?.inject(this) ?: AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
