/*
 * Lets dagger.android inject PlaylistsFragment. Factory builds a subcomponent for each fragment
 * injected, and the component that installs Binding becomes its parent, so injection only works
 * from inside that component.
 */
package sdk.core.playlists

import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap


/** Injects a PlaylistsFragment through dagger.android (DaggerAppComponent's PlaylistsFragmentSubcomponentImpl); [Binding] puts it in the injector map. */
@Subcomponent
interface PlaylistsFragmentSubcomponent : AndroidInjector<PlaylistsFragment> {
    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<PlaylistsFragment>

    @Module(subcomponents = [PlaylistsFragmentSubcomponent::class])
    abstract class Binding {
        @Binds
        @IntoMap
        @ClassKey(PlaylistsFragment::class)
        abstract fun bindAndroidInjectorFactory(factory: Factory): AndroidInjector.Factory<*>
    }
}
