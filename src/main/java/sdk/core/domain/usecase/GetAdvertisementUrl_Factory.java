/*
 * Builds GetAdvertisementUrl for Dagger from providers of its dispatchers, its user repository and
 * its advertisement manager. get draws the dispatchers and the repository afresh on every call.
 * create wraps the given providers in a factory, and newInstance builds the use case from the
 * first two values plus the manager's provider.
 */
package sdk.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.repository.UserRepository;
import sdk.core.playback.AdvertisementManager;

@DaggerGenerated
public final class GetAdvertisementUrl_Factory implements Factory<GetAdvertisementUrl> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AdvertisementManager> advertisementManagerProvider;

  public GetAdvertisementUrl_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AdvertisementManager> advertisementManagerProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
  }

  @Override
  public GetAdvertisementUrl get() {
    // Unlike the other two, the manager's provider is passed on as it is, so the manager is
    // requested only when GetAdvertisementUrl plays an ad.
    return newInstance(appDispatchersProvider.get(), userRepositoryProvider.get(), advertisementManagerProvider);
  }

  public static GetAdvertisementUrl_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AdvertisementManager> advertisementManagerProvider) {
    return new GetAdvertisementUrl_Factory(appDispatchersProvider, userRepositoryProvider, advertisementManagerProvider);
  }

  /**
   * This takes a provider rather than a manager, matching the use case's constructor.
   */
  public static GetAdvertisementUrl newInstance(AppDispatchers appDispatchers, UserRepository userRepository, Provider<AdvertisementManager> advertisementManager) {
    return new GetAdvertisementUrl(appDispatchers, userRepository, advertisementManager);
  }
}
