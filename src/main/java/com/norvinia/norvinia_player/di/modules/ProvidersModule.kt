package com.norvinia.norvinia_player.di.modules

import com.norvinia.norvinia_player.di.ActivityBasedPlayerTypeProvider
import com.norvinia.norvinia_player.di.NorviniaPlayerSdkEventPayloadProvider
import dagger.Binds
import dagger.Module
import sdk.core.domain.contract.AppVisibilityProvider
import sdk.core.domain.contract.PlayerTypeProvider
import sdk.core.domain.contract.SdkEventPayloadProvider
import sdk.core.app.di.data.StorageModule
import sdk.core.app.player.visibility.AppVisibilityProviderImpl

/**
 * StorageModule is included here so storage bindings come along with these providers.
 */
@Module(includes = [StorageModule::class])
internal abstract class ProvidersModule {

    @Binds
    abstract fun bindAppVisibilityProvider(appVisibilityProvider: AppVisibilityProviderImpl): AppVisibilityProvider

    /**
     * Event payloads come from the player's static key and experience state.
     */
    @Binds
    abstract fun bindExtraEventDataProvider(extraEventDataProvider: NorviniaPlayerSdkEventPayloadProvider): SdkEventPayloadProvider

    /**
     * Player type follows the top activity and floating player state.
     */
    @Binds
    abstract fun bindPlayerTypeProvider(playerTypeProvider: ActivityBasedPlayerTypeProvider): PlayerTypeProvider
}
