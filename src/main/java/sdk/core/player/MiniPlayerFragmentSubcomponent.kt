/*
 * Registers an injector for MiniPlayerFragment with dagger.android. The Binding module declares
 * this subcomponent and binds its Factory into the injector map.
 */
package sdk.core.player

import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import com.norvinia.player.MiniPlayerFragment

/** Injects a MiniPlayerFragment through dagger.android (DaggerAppComponent's MiniPlayerFragmentSubcomponentImpl); [Binding] puts it in the injector map. */
@Subcomponent
interface MiniPlayerFragmentSubcomponent : AndroidInjector<MiniPlayerFragment> {
    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<MiniPlayerFragment>

    @Module(subcomponents = [MiniPlayerFragmentSubcomponent::class])
    abstract class Binding {
        /**
         * The map is keyed by the exact class, so a subclass of MiniPlayerFragment has no entry of
         * its own.
         */
        @Binds
        @IntoMap
        @ClassKey(MiniPlayerFragment::class)
        abstract fun bindAndroidInjectorFactory(factory: Factory): AndroidInjector.Factory<*>
    }
}
