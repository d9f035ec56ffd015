/*
 * Builds the Dagger graph from a context and field-injects this holder, so playback, notification,
 * floating-player, session and settings services are reachable from one object. Construction
 * creates the graph, injects once, then publishes the injector through InjectorRegistry.
 */
package com.norvinia.norvinia_player

import android.content.Context

import com.norvinia.norvinia_player.di.AppComponent
import com.norvinia.norvinia_player.di.DaggerAppComponent
import com.norvinia.media.session_connection.MediaSessionConnection

import dagger.android.DispatchingAndroidInjector

import javax.inject.Inject

import sdk.core.common.injection.InjectorRegistry
import sdk.core.common.preferences.UserPreferencesStore
import sdk.core.domain.contract.PlayerConfigurationSetter
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.usecase.GetExperience
import sdk.core.domain.usecase.RefreshInterestSettings
import sdk.core.floating.FloatingPlayerManager
import sdk.core.playback.BurstPlayer
import sdk.core.playback.notification.PlaybackNotificationController

class NorviniaDependencies(context: Context) {

    /**
     * Property initializers declared above the init block run first, so the graph exists by the
     * time injectIfNeeded uses it.
     */
    private val graph: AppComponent = DaggerAppComponent.factory().create(context)

    init {
        // Must run before the registry assignment, because reading the lateinit injector unset
        // throws UninitializedPropertyAccessException.
        injectIfNeeded()
        // Make the injector available through the shared static holder.
        InjectorRegistry.injector = injector
    }

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var mediaItemsPreparer: MediaItemsPreparer

    @Inject
    lateinit var playerConfigurationSetter: PlayerConfigurationSetter

    @Inject
    lateinit var floatingPlayerManager: FloatingPlayerManager

    @Inject
    lateinit var playbackNotificationController: PlaybackNotificationController

    @Inject
    lateinit var refreshInterestSettings: RefreshInterestSettings

    @Inject
    lateinit var appDispatchers: AppDispatchers

    @Inject
    lateinit var mediaSessionConnection: MediaSessionConnection

    @Inject
    lateinit var burstPlayer: BurstPlayer

    @Inject
    lateinit var getExperience: GetExperience

    @Inject
    lateinit var userPreferences: UserPreferencesStore

    @Inject
    lateinit var configurationToExperienceMapper: ConfigurationToExperienceMapper

    private fun injectIfNeeded() {
        // The injector field alone serves as the marker that injection already happened.
        if (!this::injector.isInitialized) {
            graph.inject(this)
        }
    }
}
