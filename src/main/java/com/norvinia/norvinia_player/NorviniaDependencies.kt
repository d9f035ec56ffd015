package com.norvinia.norvinia_player

import android.content.Context

import com.norvinia.norvinia_player.di.AppComponent
import com.norvinia.norvinia_player.di.DaggerAppComponent
import com.norvinia.media.session_connection.MediaSessionConnection

import dagger.android.DispatchingAndroidInjector

import javax.inject.Inject

import zen.zen.domain.bin.ExperienceSource
import zen.zen.domain.bin.InterestSettingsRefresher
import zen.zen.domain.configuration.PlayerConfigurationSetter
import zen.zen.domain.preferences.UserPreferencesStore
import zen.zen.domain.dispatchers.AppDispatchers
import zen.zen.floating.FloatingPlayerManager
import zen.zen.playback.notification.PlaybackNotificationController
import zen.zen.zen.player.BurstPlayer
import zen.zen.zen.injection.InjectorRegistry

class NorviniaDependencies(context: Context) {

    /**
     * Built once per instance from the given context and kept for injecting this object's fields.
     */
    private val graph: AppComponent = DaggerAppComponent.factory().create(context)

    /**
     * Runs after graph is assigned because initializers execute in declaration order. Injection
     * must come before the registry assignment, since reading an uninitialized lateinit injector
     * throws.
     */
    init {
        injectIfNeeded()
        // Make the injector available through the shared static holder.
        InjectorRegistry.injector = injector
    }

    /**
     * Every lateinit field below is filled only by graph.inject, so reading one before that
     * throws.
     */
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
    lateinit var refreshInterestSettings: InterestSettingsRefresher

    @Inject
    lateinit var appDispatchers: AppDispatchers

    @Inject
    lateinit var mediaSessionConnection: MediaSessionConnection

    @Inject
    lateinit var burstPlayer: BurstPlayer

    @Inject
    lateinit var getExperience: ExperienceSource

    @Inject
    lateinit var userPreferences: UserPreferencesStore

    @Inject
    lateinit var configurationToExperienceMapper: ConfigurationToExperienceMapper

    private fun injectIfNeeded() {
        // The injector field serves as the marker that injection has already happened, so calling
        // this again does not rebuild the fields.
        if (!this::injector.isInitialized) {
            graph.inject(this)
        }
    }
}
