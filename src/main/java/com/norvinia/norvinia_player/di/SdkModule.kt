/*
 * Root Dagger module of the SDK graph. It pulls in the core, storage, network, playback and
 * download modules, along with the subcomponent bindings for services and fragments. It then adds
 * the app's own interface bindings, the ViewModel map entries, and Android injectors for
 * PlayerActivity and MiniPlayer. AppComponent is built from this module alone, so every binding
 * needed at runtime must be reachable from these includes.
 */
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
import sdk.core.common.di.AppModule
import sdk.core.common.di.preferences.PreferencesModule
import sdk.core.common.util.HostViewModel
import sdk.core.common.util.UpdatablePlayerConfiguration
import sdk.core.common.util.navigation.StackSizeProvider
import sdk.core.data.network.NetworkModule
import sdk.core.domain.contract.PlayerConfigurationSetter
import sdk.core.feed.FeedFragmentSubcomponent
import sdk.core.playback.MusicDownloadServiceSubcomponent
import sdk.core.playback.MusicServiceSubcomponent
import sdk.core.playback.PlaybackModule
import sdk.core.playback.download.DownloadModule
import sdk.core.player.FullPlayerFragmentSubcomponent
import sdk.core.player.MiniPlayerFragmentSubcomponent
import sdk.core.player.PlayerFragmentSubcomponent
import sdk.core.playlists.PlaylistsFragmentSubcomponent
import sdk.core.storage.di.DatabaseModule

/**
 * AndroidSupportInjectionModule supplies the injector maps that the ContributesAndroidInjector
 * methods here and in HomeModule add their entries to.
 */
@Module(
        includes = [
            AndroidSupportInjectionModule::class,
            AppModule::class,
            LoggerModule::class,
            PreferencesModule::class,
            LocationModule::class,
            NetworkModule::class,
            InterceptorsModule::class,
            DatabaseModule::class,
            AppConfigurationModule::class,
            ProvidersModule::class,
            PlaybackModule::class,
            DownloadModule::class,
            MusicServiceSubcomponent.Binding::class,
            MusicDownloadServiceSubcomponent.Binding::class,
            FeedFragmentSubcomponent.Binding::class,
            PlaylistsFragmentSubcomponent.Binding::class,
            PlayerFragmentSubcomponent.Binding::class,
            FullPlayerFragmentSubcomponent.Binding::class,
            MiniPlayerFragmentSubcomponent.Binding::class,
            HomeModule::class
        ]
)
internal abstract class SdkModule {

    /**
     * Code that asks for PlayerConfigurationSetter receives an UpdatablePlayerConfiguration, so
     * writes made through the interface go into that class.
     */
    @Binds abstract fun bindPlayerConfigurationsSetter(updatablePlayerConfiguration: UpdatablePlayerConfiguration):
        PlayerConfigurationSetter

    /**
     * StackSizeProvider requests are served by the home package's
     * UpdatableNavigationStackSizeProvider.
     */
    @Binds abstract fun bindNavigationStackSizeProvider(updatableNavigationStackSizeProvider:
        UpdatableNavigationStackSizeProvider): StackSizeProvider

    /**
     * Adds HostViewModel to the ViewModel multibinding map under the key given to ViewModelKey; a
     * second entry with the same key would fail the Dagger build.
     */
    @Binds @IntoMap
    @ViewModelKey(HostViewModel::class)
    abstract fun bindSharedViewModel(viewModel: HostViewModel): ViewModel

    /**
     * Same map, keyed by MiniPlayerViewModel despite the method name.
     */
    @Binds @IntoMap
    @ViewModelKey(MiniPlayerViewModel::class)
    abstract fun bindPlayerViewModel(viewModel: MiniPlayerViewModel): ViewModel

    /**
     * Generates a subcomponent so PlayerActivity can be member-injected at runtime.
     */
    @ContributesAndroidInjector
    internal abstract fun contributePlayerActivity(): PlayerActivity

    /**
     * Same for MiniPlayer.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeFragment(): MiniPlayer
}
