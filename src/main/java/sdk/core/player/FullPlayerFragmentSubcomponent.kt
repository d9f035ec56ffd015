/*
 * Registers an injector for FullPlayerFragment with dagger.android. The Binding module declares
 * this subcomponent and binds its Factory into the injector map under the fragment's class, which
 * is the key looked up when the fragment asks to be injected.
 */
package sdk.core.player

import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap


/** Injects a FullPlayerFragment through dagger.android (DaggerAppComponent's FullPlayerFragmentSubcomponentImpl); [Binding] puts it in the injector map. */
@Subcomponent
interface FullPlayerFragmentSubcomponent : AndroidInjector<FullPlayerFragment> {
    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<FullPlayerFragment>

    @Module(subcomponents = [FullPlayerFragmentSubcomponent::class])
    abstract class Binding {
        @Binds
        @IntoMap
        @ClassKey(FullPlayerFragment::class)
        abstract fun bindAndroidInjectorFactory(factory: Factory): AndroidInjector.Factory<*>
    }
}
