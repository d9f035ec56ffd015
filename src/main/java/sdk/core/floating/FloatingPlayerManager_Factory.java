/*
 * Builds FloatingPlayerManager instances for Dagger from three providers: dispatchers, the
 * top-activity provider and the saved-state view model factory. None of them is asked for a value
 * until get() runs.
 */
package sdk.core.floating;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.common.di.InjectingSavedStateViewModelFactory;
import sdk.core.common.util.TopActivityProvider;
import sdk.core.domain.model.AppDispatchers;

@DaggerGenerated
public final class FloatingPlayerManager_Factory implements Factory<FloatingPlayerManager> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<TopActivityProvider> topActivityProvider;

  private final Provider<InjectingSavedStateViewModelFactory> injectingSavedStateViewModelFactoryProvider;

  public FloatingPlayerManager_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<TopActivityProvider> topActivityProvider,
      Provider<InjectingSavedStateViewModelFactory> injectingSavedStateViewModelFactoryProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.topActivityProvider = topActivityProvider;
    this.injectingSavedStateViewModelFactoryProvider = injectingSavedStateViewModelFactoryProvider;
  }

  @Override
  public FloatingPlayerManager get() {
    // Each call constructs a new manager with fresh values from the providers; get() itself never
    // reuses one. The argument order follows the Kotlin constructor.
    return newInstance(appDispatchersProvider.get(), topActivityProvider.get(), injectingSavedStateViewModelFactoryProvider.get());
  }

  public static FloatingPlayerManager_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<TopActivityProvider> topActivityProvider,
      Provider<InjectingSavedStateViewModelFactory> injectingSavedStateViewModelFactoryProvider) {
    // Static entry point that only wraps the given providers; nothing is resolved until get().
    return new FloatingPlayerManager_Factory(appDispatchersProvider, topActivityProvider, injectingSavedStateViewModelFactoryProvider);
  }

  public static FloatingPlayerManager newInstance(AppDispatchers appDispatchers, TopActivityProvider topActivityProvider, InjectingSavedStateViewModelFactory injectingSavedStateViewModelFactory) {
    // Builds a manager from values already at hand, bypassing the providers.
    return new FloatingPlayerManager(appDispatchers, topActivityProvider, injectingSavedStateViewModelFactory);
  }
}
