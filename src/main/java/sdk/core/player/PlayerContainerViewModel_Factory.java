/*
 * Builds PlayerContainerViewModel for the dependency graph from two providers, dispatchers and
 * BurstExoPlayer, kept in constructor order. get() resolves both on each call and passes them to
 * newInstance, which calls the constructor directly; create() only wraps the providers, so nothing
 * is resolved before get().
 */
package sdk.core.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;
import sdk.core.playback.BurstExoPlayer;

@DaggerGenerated
public final class PlayerContainerViewModel_Factory implements Factory<PlayerContainerViewModel> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<BurstExoPlayer> burstExoPlayerProvider;

  public PlayerContainerViewModel_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<BurstExoPlayer> burstExoPlayerProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.burstExoPlayerProvider = burstExoPlayerProvider;
  }

  @Override
  public PlayerContainerViewModel get() {
    // A new view model is built on every call; the BurstExoPlayer it observes is whatever its
    // provider returns.
    return newInstance(appDispatchersProvider.get(), burstExoPlayerProvider.get());
  }

  public static PlayerContainerViewModel_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<BurstExoPlayer> burstExoPlayerProvider) {
    return new PlayerContainerViewModel_Factory(appDispatchersProvider, burstExoPlayerProvider);
  }

  public static PlayerContainerViewModel newInstance(AppDispatchers appDispatchers, BurstExoPlayer burstExoPlayer) {
    return new PlayerContainerViewModel(appDispatchers, burstExoPlayer);
  }
}
