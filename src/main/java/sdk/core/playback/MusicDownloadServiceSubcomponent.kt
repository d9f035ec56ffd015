/*
 * Gives the download service its own dagger.android subcomponent, whose factory is registered in
 * the component's class-keyed injector map so injection is found by the service's class.
 */
package sdk.core.playback

import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import com.norvinia.media.download.MusicDownloadService

/** Injects a MusicDownloadService through dagger.android (DaggerAppComponent's MusicDownloadServiceSubcomponentImpl); [Binding] puts it in the injector map. */
@Subcomponent
interface MusicDownloadServiceSubcomponent : AndroidInjector<MusicDownloadService> {
    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<MusicDownloadService>

    @Module(subcomponents = [MusicDownloadServiceSubcomponent::class])
    abstract class Binding {
        /**
         * The map key is the service class, so a second binding for the same class would collide
         * in the map.
         */
        @Binds
        @IntoMap
        @ClassKey(MusicDownloadService::class)
        abstract fun bindAndroidInjectorFactory(factory: Factory): AndroidInjector.Factory<*>
    }
}
