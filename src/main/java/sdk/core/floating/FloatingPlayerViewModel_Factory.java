/*
 * Builds FloatingPlayerViewModel instances for Dagger from eight providers, one per constructor
 * dependency. Creating the factory only stores the providers; get() asks each of them for a value,
 * in constructor order, and constructs a new view model every time it runs.
 */
package sdk.core.floating;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.common.util.ResourceProvider;
import sdk.core.common.util.UpdatablePlayerConfiguration;
import sdk.core.common.util.UrlOpener;
import sdk.core.common.util.logging.SdkEventLogger;
import sdk.core.domain.model.AppDispatchers;
import sdk.core.floating.vibration.Vibrator;
import sdk.core.playback.BurstExoPlayer;

@DaggerGenerated
public final class FloatingPlayerViewModel_Factory implements Factory<FloatingPlayerViewModel> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  /**
   * Supplies the burst player that the view model controls and reads for its content.
   */
  private final Provider<BurstExoPlayer> burstExoPlayerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Supplies the vibrator that buzzes when the player docks at a side.
   */
  private final Provider<Vibrator> vibratorProvider;

  /**
   * Queried only inside get(), never at construction. The view model takes the manager as a
   * dependency, while the manager itself creates the view model through its saved-state view model
   * factory.
   */
  private final Provider<FloatingPlayerManager> floatingPlayerManagerProvider;

  private final Provider<UrlOpener> urlOpenerProvider;

  /**
   * Supplies the logger used for the expanded and sticky events.
   */
  private final Provider<SdkEventLogger> sdkEventLoggerProvider;

  private final Provider<UpdatablePlayerConfiguration> updatablePlayerConfigurationProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public FloatingPlayerViewModel_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<BurstExoPlayer> burstExoPlayerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<FloatingPlayerManager> floatingPlayerManagerProvider,
      Provider<UrlOpener> urlOpenerProvider,
      Provider<SdkEventLogger> sdkEventLoggerProvider,
      Provider<UpdatablePlayerConfiguration> updatablePlayerConfigurationProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.burstExoPlayerProvider = burstExoPlayerProvider;
    this.resourceProvider = resourceProvider;
    this.vibratorProvider = vibratorProvider;
    this.floatingPlayerManagerProvider = floatingPlayerManagerProvider;
    this.urlOpenerProvider = urlOpenerProvider;
    this.sdkEventLoggerProvider = sdkEventLoggerProvider;
    this.updatablePlayerConfigurationProvider = updatablePlayerConfigurationProvider;
  }

  @Override
  public FloatingPlayerViewModel get() {
    // A new view model on every call, with the arguments in the same order as the Kotlin
    // constructor's eight parameters; nothing here caches the result.
    return newInstance(appDispatchersProvider.get(), burstExoPlayerProvider.get(), resourceProvider.get(), vibratorProvider.get(), floatingPlayerManagerProvider.get(), urlOpenerProvider.get(), sdkEventLoggerProvider.get(), updatablePlayerConfigurationProvider.get());
  }

  public static FloatingPlayerViewModel_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<BurstExoPlayer> burstExoPlayerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<Vibrator> vibratorProvider,
      Provider<FloatingPlayerManager> floatingPlayerManagerProvider,
      Provider<UrlOpener> urlOpenerProvider,
      Provider<SdkEventLogger> sdkEventLoggerProvider,
      Provider<UpdatablePlayerConfiguration> updatablePlayerConfigurationProvider) {
    // Static entry point that only wraps the given providers.
    return new FloatingPlayerViewModel_Factory(appDispatchersProvider, burstExoPlayerProvider, resourceProvider, vibratorProvider, floatingPlayerManagerProvider, urlOpenerProvider, sdkEventLoggerProvider, updatablePlayerConfigurationProvider);
  }

  public static FloatingPlayerViewModel newInstance(AppDispatchers appDispatchers, BurstExoPlayer burstExoPlayer, ResourceProvider resourceProvider, Vibrator vibrator, FloatingPlayerManager floatingPlayerManager, UrlOpener urlOpener, SdkEventLogger sdkEventLogger, UpdatablePlayerConfiguration updatablePlayerConfiguration) {
    // Builds a view model from values already at hand, bypassing the providers.
    return new FloatingPlayerViewModel(appDispatchers, burstExoPlayer, resourceProvider, vibrator, floatingPlayerManager, urlOpener, sdkEventLogger, updatablePlayerConfiguration);
  }
}
