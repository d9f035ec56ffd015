/*
 * Builds GetSection instances for the dependency graph from a dispatchers provider and an
 * ObserveSections provider. Both are resolved afresh each time an instance is asked for.
 */
package sdk.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;

@DaggerGenerated
public final class GetSection_Factory implements Factory<GetSection> {
  /**
   * Providers are held rather than their values, so no dependency is fetched until get() runs.
   */
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<ObserveSections> observeSectionsProvider;

  public GetSection_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<ObserveSections> observeSectionsProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.observeSectionsProvider = observeSectionsProvider;
  }

  @Override
  public GetSection get() {
    // Each call constructs a new GetSection; whether its dependencies are shared instances depends
    // on what the providers return.
    return newInstance(appDispatchersProvider.get(), observeSectionsProvider.get());
  }

  public static GetSection_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<ObserveSections> observeSectionsProvider) {
    return new GetSection_Factory(appDispatchersProvider, observeSectionsProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold both dependencies.
   */
  public static GetSection newInstance(AppDispatchers appDispatchers, ObserveSections observeSections) {
    return new GetSection(appDispatchers, observeSections);
  }
}
