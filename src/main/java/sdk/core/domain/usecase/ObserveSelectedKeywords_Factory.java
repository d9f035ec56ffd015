/*
 * Builds ObserveSelectedKeywords instances from a dispatchers provider and a user repository
 * provider. Both are resolved on each get() call.
 */
package sdk.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.repository.UserRepository;

@DaggerGenerated
public final class ObserveSelectedKeywords_Factory implements Factory<ObserveSelectedKeywords> {
  /**
   * Held unresolved until an instance is built.
   */
  private final Provider<AppDispatchers> appDispatchersProvider;

  /**
   * The repository is resolved per instance; sharing depends on the provider.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public ObserveSelectedKeywords_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ObserveSelectedKeywords get() {
    // Each call constructs a new ObserveSelectedKeywords through newInstance.
    return newInstance(appDispatchersProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Wraps the providers without resolving them.
   */
  public static ObserveSelectedKeywords_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ObserveSelectedKeywords_Factory(appDispatchersProvider, userRepositoryProvider);
  }

  /**
   * Direct construction from already resolved dependencies.
   */
  public static ObserveSelectedKeywords newInstance(AppDispatchers appDispatchers, UserRepository userRepository) {
    return new ObserveSelectedKeywords(appDispatchers, userRepository);
  }
}
