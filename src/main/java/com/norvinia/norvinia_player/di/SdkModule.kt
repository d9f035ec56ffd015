package com.norvinia.norvinia_player.di

import androidx.lifecycle.ViewModel
import com.norvinia.norvinia_player.MiniPlayer
import com.norvinia.norvinia_player.MiniPlayerViewModel
import com.norvinia.norvinia_player.PlayerActivity
import com.norvinia.norvinia_player.di.modules.AppConfigurationModule
import com.norvinia.norvinia_player.di.modules.InterceptorsModule
import com.norvinia.norvinia_player.di.modules.LocationModule
import com.norvinia.norvinia_player.di.modules.LoggerModule
import com.norvinia.norvinia_player.di.modules.ProvidersModule
import com.norvinia.norvinia_player.home.UpdatableNavigationStackSizeProvider
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import dagger.multibindings.IntoMap
import sdk.core.image.ImageModule
import sdk.core.context.ContextModule
import sdk.core.domain.contract.PlayerConfigurationSetter
import sdk.core.network.di.RetrofitModule
import sdk.core.network.di.ServiceModule
import sdk.core.playback.PlayerModule
import sdk.core.session.SessionModule
import sdk.core.remote.RemoteModule
import sdk.core.storage.cache.CacheModule
import sdk.core.app.di.CoreModule
import sdk.core.app.di.data.DataModule
import sdk.core.app.player.SharedViewModel
import sdk.core.app.player.UpdatablePlayerConfiguration
import sdk.core.app.player.navigation.NavigationStackSizeProvider

/**
 * Every module the SDK graph needs is pulled in here; dropping one leaves its bindings unresolved
 * and fails graph generation.
 */
@Module(
        includes = [
            AndroidSupportInjectionModule::class,
            CoreModule::class,
            LoggerModule::class,
            DataModule::class,
            LocationModule::class,
            ServiceModule::class,
            InterceptorsModule::class,
            RetrofitModule::class,
            ContextModule::class,
            AppConfigurationModule::class,
            ProvidersModule::class,
            CacheModule::class,
            SessionModule::class,
            PlayerModule::class,
            ImageModule::class,
            RemoteModule::class,
            HomeModule::class
        ]
)
/**
 * Binds SDK contracts to concrete types, registers view models and generates injectors for the
 * player screens.
 */
internal abstract class SdkModule {

    /**
     * Callers see only the setter interface while the updatable configuration object does the
     * work.
     */
    @Binds abstract fun bindPlayerConfigurationsSetter(updatablePlayerConfiguration: UpdatablePlayerConfiguration):
        PlayerConfigurationSetter

    @Binds abstract fun bindNavigationStackSizeProvider(updatableNavigationStackSizeProvider:
        UpdatableNavigationStackSizeProvider): NavigationStackSizeProvider

    /**
     * Entries land in a map of ViewModel class to provider; the key must match the class
     * requested, or lookup finds nothing.
     */
    @Binds @IntoMap
    @ViewModelKey(SharedViewModel::class)
    abstract fun bindSharedViewModel(viewModel: SharedViewModel): ViewModel

    @Binds @IntoMap
    @ViewModelKey(MiniPlayerViewModel::class)
    abstract fun bindPlayerViewModel(viewModel: MiniPlayerViewModel): ViewModel

    /**
     * Dagger-Android injectors for the activity and fragment; each needs this entry to be
     * injectable.
     */
    @ContributesAndroidInjector
    internal abstract fun contributePlayerActivity(): PlayerActivity

    @ContributesAndroidInjector
    internal abstract fun contributeFragment(): MiniPlayer
}
