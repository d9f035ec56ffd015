/*
 * Builds GetShareUrl instances from a dispatchers provider and a burst URL repository provider.
 * Both are resolved afresh on every get() call.
 */
package sdk.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.repository.BurstUrlRepository;

@DaggerGenerated
public final class GetShareUrl_Factory implements Factory<GetShareUrl> {
  /**
   * Held unresolved until an instance is built.
   */
  private final Provider<AppDispatchers> appDispatchersProvider;

  /**
   * Resolved anew for every GetShareUrl built; sharing depends on the provider.
   */
  private final Provider<BurstUrlRepository> burstUrlRepositoryProvider;

  public GetShareUrl_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<BurstUrlRepository> burstUrlRepositoryProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.burstUrlRepositoryProvider = burstUrlRepositoryProvider;
  }

  @Override
  public GetShareUrl get() {
    // Each call returns a new GetShareUrl built through newInstance.
    return newInstance(appDispatchersProvider.get(), burstUrlRepositoryProvider.get());
  }

  /**
   * Captures the providers without touching them.
   */
  public static GetShareUrl_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<BurstUrlRepository> burstUrlRepositoryProvider) {
    return new GetShareUrl_Factory(appDispatchersProvider, burstUrlRepositoryProvider);
  }

  /**
   * Direct construction from already resolved dependencies, bypassing the providers.
   */
  public static GetShareUrl newInstance(AppDispatchers appDispatchers, BurstUrlRepository burstUrlRepository) {
    return new GetShareUrl(appDispatchers, burstUrlRepository);
  }
}
