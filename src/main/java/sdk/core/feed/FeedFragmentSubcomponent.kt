/*
 * Lets dagger.android inject FeedFragment. The Factory builds the subcomponent, and the Binding
 * module files that factory in the injector map under FeedFragment's class, which is the key
 * looked up when the fragment asks to be injected.
 */
package sdk.core.feed

import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap


/** Injects a FeedFragment through dagger.android (DaggerAppComponent's FeedFragmentSubcomponentImpl); [Binding] puts it in the injector map. */
@Subcomponent
interface FeedFragmentSubcomponent : AndroidInjector<FeedFragment> {
    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<FeedFragment>

    @Module(subcomponents = [FeedFragmentSubcomponent::class])
    abstract class Binding {
        @Binds
        @IntoMap
        @ClassKey(FeedFragment::class)
        abstract fun bindAndroidInjectorFactory(factory: Factory): AndroidInjector.Factory<*>
    }
}
