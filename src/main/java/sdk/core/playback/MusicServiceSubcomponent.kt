/*
 * Gives the music service its own dagger.android subcomponent; the nested module registers its
 * factory in the class-keyed injector map under the service class, which is how injection for that
 * class is found.
 */
package sdk.core.playback

import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import com.norvinia.media.MusicService

/** Injects a MusicService through dagger.android (DaggerAppComponent's MusicServiceSubcomponentImpl); [Binding] puts it in the injector map. */
@Subcomponent
interface MusicServiceSubcomponent : AndroidInjector<MusicService> {
    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<MusicService>

    @Module(subcomponents = [MusicServiceSubcomponent::class])
    abstract class Binding {
        @Binds
        @IntoMap
        @ClassKey(MusicService::class)
        abstract fun bindAndroidInjectorFactory(factory: Factory): AndroidInjector.Factory<*>
    }
}
