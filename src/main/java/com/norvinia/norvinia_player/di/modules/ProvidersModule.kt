/*
 * Maps the SDK's visibility, event-payload and player-type contracts onto concrete
 * implementations, so core code depends only on the interfaces.
 */
package com.norvinia.norvinia_player.di.modules

import com.norvinia.norvinia_player.di.ActivityBasedPlayerTypeProvider
import com.norvinia.norvinia_player.di.NorviniaPlayerSdkEventPayloadProvider
import dagger.Binds
import dagger.Module
import sdk.core.domain.contract.AppVisibilityProvider
import sdk.core.domain.contract.PlayerTypeProvider
import sdk.core.domain.contract.SdkEventPayloadProvider
import sdk.core.common.util.visibility.ActivityBasedAppVisibilityProvider
import sdk.core.storage.di.DatabaseModule

/**
 * DatabaseModule is included here so storage bindings come along with these providers.
 */
@Module(includes = [DatabaseModule::class])
internal abstract class ProvidersModule {

    @Binds
    abstract fun bindAppVisibilityProvider(appVisibilityProvider: ActivityBasedAppVisibilityProvider): AppVisibilityProvider

    /**
     * Core code that asks for SdkEventPayloadProvider gets NorviniaPlayerSdkEventPayloadProvider,
     * so payloads are null until both the key and the experience are set.
     */
    @Binds
    abstract fun bindExtraEventDataProvider(extraEventDataProvider: NorviniaPlayerSdkEventPayloadProvider): SdkEventPayloadProvider

    /**
     * The player type then follows the order of top activity first, then floating view, then mini.
     */
    @Binds
    abstract fun bindPlayerTypeProvider(playerTypeProvider: ActivityBasedPlayerTypeProvider): PlayerTypeProvider
}
