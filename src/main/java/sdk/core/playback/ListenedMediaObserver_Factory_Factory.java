/*
 * Builds ListenedMediaObserver.Factory for Dagger. It holds four providers and resolves all of
 * them on each get, giving a new factory that then makes observers on demand.
 */
package sdk.core.playback;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import sdk.core.domain.model.AppDispatchers;
import sdk.core.playback.events.PlayerEventFlow;

@DaggerGenerated
public final class ListenedMediaObserver_Factory_Factory implements Factory<ListenedMediaObserver.Factory> {
  /**
   * Providers are only stored; none is resolved when this factory is made.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<PlayerEventFlow> playerEventFlowProvider;

  /**
   * Supplies the AnalyticsCollector that the nested Factory's constructor takes.
   */
  private final Provider<AnalyticsCollector> analyticsCollectorProvider;

  public ListenedMediaObserver_Factory_Factory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<PlayerEventFlow> playerEventFlowProvider,
      Provider<AnalyticsCollector> analyticsCollectorProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.playerEventFlowProvider = playerEventFlowProvider;
    this.analyticsCollectorProvider = analyticsCollectorProvider;
  }

  @Override
  public ListenedMediaObserver.Factory get() {
    // Resolves the four providers in constructor order; the result is the observer factory, not an
    // observer.
    return newInstance(coroutineScopeProvider.get(), appDispatchersProvider.get(), playerEventFlowProvider.get(), analyticsCollectorProvider.get());
  }

  /**
   * Static creator the graph calls; it only wraps the providers.
   */
  public static ListenedMediaObserver_Factory_Factory create(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<PlayerEventFlow> playerEventFlowProvider,
      Provider<AnalyticsCollector> analyticsCollectorProvider) {
    return new ListenedMediaObserver_Factory_Factory(coroutineScopeProvider, appDispatchersProvider, playerEventFlowProvider, analyticsCollectorProvider);
  }

  /**
   * Direct path for callers holding the four dependencies, following the nested Factory's
   * constructor order.
   */
  public static ListenedMediaObserver.Factory newInstance(CoroutineScope coroutineScope, AppDispatchers appDispatchers, PlayerEventFlow playerEventFlow, AnalyticsCollector analyticsCollector) {
    return new ListenedMediaObserver.Factory(coroutineScope, appDispatchers, playerEventFlow, analyticsCollector);
  }
}
