/*
 * Supplies the application coroutine scope: get takes AppDispatchers from its provider and passes
 * them to AppModule, throwing on a null result. It needs an input, so create builds a new factory
 * each time rather than sharing one. Each get builds a new scope with its own SupervisorJob, so
 * one shared scope depends on the caller caching it.
 */
package sdk.core.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import sdk.core.domain.model.AppDispatchers;

@DaggerGenerated
public final class AppModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  public AppModule_ProvideApplicationScopeFactory(Provider<AppDispatchers> appDispatchersProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideApplicationScope(appDispatchersProvider.get());
  }

  public static AppModule_ProvideApplicationScopeFactory create(Provider<AppDispatchers> appDispatchersProvider) {
    return new AppModule_ProvideApplicationScopeFactory(appDispatchersProvider);
  }

  public static CoroutineScope provideApplicationScope(AppDispatchers appDispatchers) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplicationScope(appDispatchers));
  }
}
