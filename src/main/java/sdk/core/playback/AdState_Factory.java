/*
 * Supplies AdState to Dagger: it keeps each of the three dependencies as a provider, and every get
 * call resolves all three and builds a new AdState through newInstance.
 */
package sdk.core.playback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import sdk.core.playback.events.PlayerEventFlow;
import sdk.core.playback.notification.ExoPlayerMessageSetter;

@DaggerGenerated
public final class AdState_Factory implements Factory<AdState> {
  /**
   * Providers are stored unresolved, so nothing is looked up until get runs.
   */
  private final Provider<PlayerEventFlow> playerEventFlowProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<ExoPlayerMessageSetter> exoPlayerMessageSetterProvider;

  public AdState_Factory(Provider<PlayerEventFlow> playerEventFlowProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ExoPlayerMessageSetter> exoPlayerMessageSetterProvider) {
    this.playerEventFlowProvider = playerEventFlowProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.exoPlayerMessageSetterProvider = exoPlayerMessageSetterProvider;
  }

  @Override
  public AdState get() {
    // Resolves the three providers in constructor order and passes the results straight on, giving
    // a new AdState on every call.
    return newInstance(playerEventFlowProvider.get(), coroutineScopeProvider.get(), exoPlayerMessageSetterProvider.get());
  }

  /**
   * Static creator used by the graph in place of the constructor; it only wraps the providers.
   */
  public static AdState_Factory create(Provider<PlayerEventFlow> playerEventFlowProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ExoPlayerMessageSetter> exoPlayerMessageSetterProvider) {
    return new AdState_Factory(playerEventFlowProvider, coroutineScopeProvider, exoPlayerMessageSetterProvider);
  }

  /**
   * Direct construction path for callers that already hold the player event flow, scope and
   * message setter, skipping providers.
   */
  public static AdState newInstance(PlayerEventFlow playerEventFlow, CoroutineScope coroutineScope, ExoPlayerMessageSetter exoPlayerMessageSetter) {
    return new AdState(playerEventFlow, coroutineScope, exoPlayerMessageSetter);
  }
}
