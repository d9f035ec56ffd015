/*
 * Builds AddKeyword for Dagger from three providers: the dispatchers, the GetUser use case and the
 * user repository. get takes a fresh value from each provider on every call and passes them in
 * constructor order. create wraps the given providers in a factory, and newInstance skips
 * providers altogether.
 */
package sdk.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.repository.UserRepository;

@DaggerGenerated
public final class AddKeyword_Factory implements Factory<AddKeyword> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AddKeyword_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<GetUser> getUserProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.getUserProvider = getUserProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Nothing is cached, so two calls produce two separate use cases.
   */
  @Override
  public AddKeyword get() {
    return newInstance(appDispatchersProvider.get(), getUserProvider.get(), userRepositoryProvider.get());
  }

  public static AddKeyword_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<GetUser> getUserProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AddKeyword_Factory(appDispatchersProvider, getUserProvider, userRepositoryProvider);
  }

  public static AddKeyword newInstance(AppDispatchers appDispatchers, GetUser getUser, UserRepository userRepository) {
    return new AddKeyword(appDispatchers, getUser, userRepository);
  }
}
