/*
 * Builds AdvertisementManager for Dagger from four providers. It resolves the scope, event poster
 * and message setter on each get and hands the player provider over untouched.
 */
package sdk.core.playback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import sdk.core.domain.usecase.PostAdvertisementEvent;
import sdk.core.playback.notification.ExoPlayerMessageSetter;

@DaggerGenerated
public final class AdvertisementManager_Factory implements Factory<AdvertisementManager> {
  /**
   * The fields hold providers only; building the factory creates no dependency.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Passed on unresolved, so the manager can wait to get the player until an ad is placed.
   */
  private final Provider<BurstExoPlayer> burstExoPlayerProvider;

  private final Provider<PostAdvertisementEvent> postAdvertisementEventProvider;

  private final Provider<ExoPlayerMessageSetter> exoPlayerMessageSetterProvider;

  public AdvertisementManager_Factory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<BurstExoPlayer> burstExoPlayerProvider,
      Provider<PostAdvertisementEvent> postAdvertisementEventProvider,
      Provider<ExoPlayerMessageSetter> exoPlayerMessageSetterProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.burstExoPlayerProvider = burstExoPlayerProvider;
    this.postAdvertisementEventProvider = postAdvertisementEventProvider;
    this.exoPlayerMessageSetterProvider = exoPlayerMessageSetterProvider;
  }

  @Override
  public AdvertisementManager get() {
    // Resolves three providers in parameter order; the second argument stays a provider because
    // the constructor takes Provider<BurstExoPlayer>.
    return newInstance(coroutineScopeProvider.get(), burstExoPlayerProvider, postAdvertisementEventProvider.get(), exoPlayerMessageSetterProvider.get());
  }

  /**
   * Static creator the graph calls; it only stores the four providers.
   */
  public static AdvertisementManager_Factory create(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<BurstExoPlayer> burstExoPlayerProvider,
      Provider<PostAdvertisementEvent> postAdvertisementEventProvider,
      Provider<ExoPlayerMessageSetter> exoPlayerMessageSetterProvider) {
    return new AdvertisementManager_Factory(coroutineScopeProvider, burstExoPlayerProvider, postAdvertisementEventProvider, exoPlayerMessageSetterProvider);
  }

  /**
   * Direct construction path for callers already holding the scope, the poster, the message setter
   * and a player provider.
   */
  public static AdvertisementManager newInstance(CoroutineScope coroutineScope, Provider<BurstExoPlayer> burstExoPlayer, PostAdvertisementEvent postAdvertisementEvent, ExoPlayerMessageSetter exoPlayerMessageSetter) {
    return new AdvertisementManager(coroutineScope, burstExoPlayer, postAdvertisementEvent, exoPlayerMessageSetter);
  }
}
