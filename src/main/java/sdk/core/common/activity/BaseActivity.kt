/*
 * Base for SDK activities: onCreate fills the injected fields, from InjectorRegistry's injector
 * when one is set and otherwise through AndroidInjection. The factory is wrapped in Lazy, so it is
 * built only when the first view model is requested.
 */
package sdk.core.common.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.Lazy
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import sdk.core.common.di.InjectingSavedStateViewModelFactory
import sdk.core.common.injection.InjectorRegistry

/**
 * An SDK activity: injected before its state is restored, its fragments injected through
 * [injector], its view models built by [factory] with the intent's extras as defaults.
 */
abstract class BaseActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject lateinit var injector: DispatchingAndroidInjector<Any>
    @Inject lateinit var factory: Lazy<InjectingSavedStateViewModelFactory>

    override fun androidInjector(): AndroidInjector<Any> = injector

    /**
     * Reads factory, so no view model may be requested before onCreate has injected.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        factory.get().create(this, intent?.extras)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, which can recreate fragments that ask this activity's
        // injector for their own injection.
        InjectorRegistry.injector?.inject(this) ?: AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}
