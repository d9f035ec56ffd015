/*
 * Builds ExoPlayerMessageSetter for the dependency graph. The providers are kept in constructor
 * order, dispatchers first and then the player. get() resolves both on each call and passes them
 * to newInstance, which calls the constructor. create() only wraps the providers.
 */
package sdk.core.playback.notification;

import com.google.android.exoplayer2.ExoPlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;

@DaggerGenerated
public final class ExoPlayerMessageSetter_Factory implements Factory<ExoPlayerMessageSetter> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<ExoPlayer> exoPlayerProvider;

  public ExoPlayerMessageSetter_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<ExoPlayer> exoPlayerProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.exoPlayerProvider = exoPlayerProvider;
  }

  @Override
  public ExoPlayerMessageSetter get() {
    // Each call builds a new setter around whatever ExoPlayer the provider returns.
    return newInstance(appDispatchersProvider.get(), exoPlayerProvider.get());
  }

  public static ExoPlayerMessageSetter_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<ExoPlayer> exoPlayerProvider) {
    return new ExoPlayerMessageSetter_Factory(appDispatchersProvider, exoPlayerProvider);
  }

  public static ExoPlayerMessageSetter newInstance(AppDispatchers appDispatchers, ExoPlayer exoPlayer) {
    return new ExoPlayerMessageSetter(appDispatchers, exoPlayer);
  }
}
