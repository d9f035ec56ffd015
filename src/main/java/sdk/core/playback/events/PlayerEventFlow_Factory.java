/*
 * Builds PlayerEventFlow instances for the dependency graph. get() takes an ExoPlayer and an
 * AppDispatchers from the two providers on every call and passes them to newInstance, which calls
 * the constructor. create() only wraps the providers, so nothing is resolved until get() runs.
 */
package sdk.core.playback.events;

import com.google.android.exoplayer2.ExoPlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;

@DaggerGenerated
public final class PlayerEventFlow_Factory implements Factory<PlayerEventFlow> {
  private final Provider<ExoPlayer> exoPlayerProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public PlayerEventFlow_Factory(Provider<ExoPlayer> exoPlayerProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public PlayerEventFlow get() {
    return newInstance(exoPlayerProvider.get(), appDispatchersProvider.get());
  }

  public static PlayerEventFlow_Factory create(Provider<ExoPlayer> exoPlayerProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new PlayerEventFlow_Factory(exoPlayerProvider, appDispatchersProvider);
  }

  /**
   * A direct constructor call for callers that already hold both values; get() goes through it
   * too.
   */
  public static PlayerEventFlow newInstance(ExoPlayer exoPlayer, AppDispatchers appDispatchers) {
    return new PlayerEventFlow(exoPlayer, appDispatchers);
  }
}
