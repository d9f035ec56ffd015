/*
 * Fills twelve fields of a NorviniaDependencies instance, each from its own provider. The
 * constructor and create only store the providers; nothing is built until injectMembers runs, and
 * it then calls every provider's get once, in the listed order, and assigns each result through a
 * static method. Each static method writes one named field directly, so that field must not be
 * private, and the method can set that one dependency without the rest.
 */
package com.norvinia.norvinia_player;

import com.norvinia.media.session_connection.MediaSessionConnection;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import sdk.core.common.preferences.UserPreferencesStore;
import sdk.core.domain.contract.PlayerConfigurationSetter;
import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.usecase.GetExperience;
import sdk.core.domain.usecase.RefreshInterestSettings;
import sdk.core.floating.FloatingPlayerManager;
import sdk.core.playback.BurstPlayer;
import sdk.core.playback.notification.PlaybackNotificationController;

@DaggerGenerated
public final class NorviniaDependencies_MembersInjector implements MembersInjector<NorviniaDependencies> {
  /**
   * Providers are kept instead of values so that each injectMembers call asks for its dependencies
   * anew, at injection time rather than at construction.
   */
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<MediaItemsPreparer> mediaItemsPreparerProvider;

  private final Provider<PlayerConfigurationSetter> playerConfigurationSetterProvider;

  private final Provider<FloatingPlayerManager> floatingPlayerManagerProvider;

  private final Provider<PlaybackNotificationController> playbackNotificationControllerProvider;

  private final Provider<RefreshInterestSettings> refreshInterestSettingsProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<MediaSessionConnection> mediaSessionConnectionProvider;

  private final Provider<BurstPlayer> burstPlayerProvider;

  private final Provider<GetExperience> getExperienceProvider;

  private final Provider<UserPreferencesStore> userPreferencesProvider;

  private final Provider<ConfigurationToExperienceMapper> configurationToExperienceMapperProvider;

  /**
   * The parameter order must match create and the field list; both take the same twelve providers
   * in the same sequence.
   */
  public NorviniaDependencies_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<MediaItemsPreparer> mediaItemsPreparerProvider,
      Provider<PlayerConfigurationSetter> playerConfigurationSetterProvider,
      Provider<FloatingPlayerManager> floatingPlayerManagerProvider,
      Provider<PlaybackNotificationController> playbackNotificationControllerProvider,
      Provider<RefreshInterestSettings> refreshInterestSettingsProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<MediaSessionConnection> mediaSessionConnectionProvider,
      Provider<BurstPlayer> burstPlayerProvider,
      Provider<GetExperience> getExperienceProvider,
      Provider<UserPreferencesStore> userPreferencesProvider,
      Provider<ConfigurationToExperienceMapper> configurationToExperienceMapperProvider) {
    this.injectorProvider = injectorProvider;
    this.mediaItemsPreparerProvider = mediaItemsPreparerProvider;
    this.playerConfigurationSetterProvider = playerConfigurationSetterProvider;
    this.floatingPlayerManagerProvider = floatingPlayerManagerProvider;
    this.playbackNotificationControllerProvider = playbackNotificationControllerProvider;
    this.refreshInterestSettingsProvider = refreshInterestSettingsProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.mediaSessionConnectionProvider = mediaSessionConnectionProvider;
    this.burstPlayerProvider = burstPlayerProvider;
    this.getExperienceProvider = getExperienceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.configurationToExperienceMapperProvider = configurationToExperienceMapperProvider;
  }

  /**
   * Builds an injector from the twelve providers and returns it typed only as a MembersInjector.
   */
  public static MembersInjector<NorviniaDependencies> create(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<MediaItemsPreparer> mediaItemsPreparerProvider,
      Provider<PlayerConfigurationSetter> playerConfigurationSetterProvider,
      Provider<FloatingPlayerManager> floatingPlayerManagerProvider,
      Provider<PlaybackNotificationController> playbackNotificationControllerProvider,
      Provider<RefreshInterestSettings> refreshInterestSettingsProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<MediaSessionConnection> mediaSessionConnectionProvider,
      Provider<BurstPlayer> burstPlayerProvider,
      Provider<GetExperience> getExperienceProvider,
      Provider<UserPreferencesStore> userPreferencesProvider,
      Provider<ConfigurationToExperienceMapper> configurationToExperienceMapperProvider) {
    return new NorviniaDependencies_MembersInjector(injectorProvider, mediaItemsPreparerProvider, playerConfigurationSetterProvider, floatingPlayerManagerProvider, playbackNotificationControllerProvider, refreshInterestSettingsProvider, appDispatchersProvider, mediaSessionConnectionProvider, burstPlayerProvider, getExperienceProvider, userPreferencesProvider, configurationToExperienceMapperProvider);
  }

  /**
   * Fields are set one at a time in this order. If a provider throws, the fields after it stay
   * unset. Calling this again on the same instance overwrites every field with whatever the
   * providers return then.
   */
  @Override
  public void injectMembers(NorviniaDependencies instance) {
    // The dispatching injector is the first value fetched and stored, before any other dependency.
    injectInjector(instance, injectorProvider.get());
    injectMediaItemsPreparer(instance, mediaItemsPreparerProvider.get());
    injectPlayerConfigurationSetter(instance, playerConfigurationSetterProvider.get());
    injectFloatingPlayerManager(instance, floatingPlayerManagerProvider.get());
    injectPlaybackNotificationController(instance, playbackNotificationControllerProvider.get());
    injectRefreshInterestSettings(instance, refreshInterestSettingsProvider.get());
    // The dispatchers are set partway through the sequence, so code that runs while the providers
    // before it are called cannot use them on this instance yet.
    injectAppDispatchers(instance, appDispatchersProvider.get());
    injectMediaSessionConnection(instance, mediaSessionConnectionProvider.get());
    injectBurstPlayer(instance, burstPlayerProvider.get());
    injectGetExperience(instance, getExperienceProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    // The mapper is set last; once this assignment returns, all twelve fields have values.
    injectConfigurationToExperienceMapper(instance, configurationToExperienceMapperProvider.get());
  }

  /**
   * The annotation names the target field,
   * com.norvinia.norvinia_player.NorviniaDependencies.injector, which this method assigns without
   * checks.
   */
  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.injector")
  public static void injectInjector(NorviniaDependencies instance, DispatchingAndroidInjector<Object> injector) {
    instance.injector = injector;
  }

  /**
   * Assigns the value it receives as it is, null included, and overwrites any earlier value.
   */
  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.mediaItemsPreparer")
  public static void injectMediaItemsPreparer(NorviniaDependencies instance, MediaItemsPreparer mediaItemsPreparer) {
    instance.mediaItemsPreparer = mediaItemsPreparer;
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.playerConfigurationSetter")
  public static void injectPlayerConfigurationSetter(NorviniaDependencies instance, PlayerConfigurationSetter playerConfigurationSetter) {
    instance.playerConfigurationSetter = playerConfigurationSetter;
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.floatingPlayerManager")
  public static void injectFloatingPlayerManager(NorviniaDependencies instance, FloatingPlayerManager floatingPlayerManager) {
    instance.floatingPlayerManager = floatingPlayerManager;
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.playbackNotificationController")
  public static void injectPlaybackNotificationController(NorviniaDependencies instance, PlaybackNotificationController playbackNotificationController) {
    instance.playbackNotificationController = playbackNotificationController;
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.refreshInterestSettings")
  public static void injectRefreshInterestSettings(NorviniaDependencies instance, RefreshInterestSettings refreshInterestSettings) {
    instance.refreshInterestSettings = refreshInterestSettings;
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.appDispatchers")
  public static void injectAppDispatchers(NorviniaDependencies instance, AppDispatchers appDispatchers) {
    instance.appDispatchers = appDispatchers;
  }

  /**
   * The same MediaSessionConnection type is injected into MusicService as well, but this class
   * shows no link between the two objects.
   */
  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.mediaSessionConnection")
  public static void injectMediaSessionConnection(NorviniaDependencies instance, MediaSessionConnection mediaSessionConnection) {
    instance.mediaSessionConnection = mediaSessionConnection;
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.burstPlayer")
  public static void injectBurstPlayer(NorviniaDependencies instance, BurstPlayer burstPlayer) {
    instance.burstPlayer = burstPlayer;
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.getExperience")
  public static void injectGetExperience(NorviniaDependencies instance, GetExperience getExperience) {
    instance.getExperience = getExperience;
  }

  /**
   * The provider is called userPreferencesProvider and holds a UserPreferencesStore; the field it
   * fills is userPreferences.
   */
  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.userPreferences")
  public static void injectUserPreferences(NorviniaDependencies instance, UserPreferencesStore userPreferences) {
    instance.userPreferences = userPreferences;
  }

  /**
   * Like every inject method here, this is public and static, so a single field can be set on an
   * instance without running the whole injection.
   */
  @InjectedFieldSignature("com.norvinia.norvinia_player.NorviniaDependencies.configurationToExperienceMapper")
  public static void injectConfigurationToExperienceMapper(NorviniaDependencies instance, ConfigurationToExperienceMapper configurationToExperienceMapper) {
    instance.configurationToExperienceMapper = configurationToExperienceMapper;
  }
}
