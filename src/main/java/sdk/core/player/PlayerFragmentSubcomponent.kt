/*
 * Lets dagger.android inject PlayerFragment. Factory builds one subcomponent for each fragment
 * being injected. Whichever component installs the Binding module becomes the parent of this
 * subcomponent.
 */
package sdk.core.player

import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap


/** Injects a PlayerFragment through dagger.android (DaggerAppComponent's PlayerFragmentSubcomponentImpl); [Binding] puts it in the injector map. */
@Subcomponent
interface PlayerFragmentSubcomponent : AndroidInjector<PlayerFragment> {
    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<PlayerFragment>

    @Module(subcomponents = [PlayerFragmentSubcomponent::class])
    abstract class Binding {
        @Binds
        @IntoMap
        @ClassKey(PlayerFragment::class)
        abstract fun bindAndroidInjectorFactory(factory: Factory): AndroidInjector.Factory<*>
    }
}
