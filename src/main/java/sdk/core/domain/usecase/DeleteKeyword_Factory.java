/*
 * Builds DeleteKeyword for Dagger from three providers: the dispatchers, the GetUser use case and
 * the user repository. get takes a fresh value from each provider on every call and passes them in
 * constructor order. create wraps the given providers in a factory, and newInstance builds the use
 * case from plain values without any provider.
 */
package sdk.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.repository.UserRepository;

@DaggerGenerated
public final class DeleteKeyword_Factory implements Factory<DeleteKeyword> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DeleteKeyword_Factory(Provider<AppDispatchers> appDispatchersProvider,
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
  public DeleteKeyword get() {
    return newInstance(appDispatchersProvider.get(), getUserProvider.get(), userRepositoryProvider.get());
  }

  public static DeleteKeyword_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<GetUser> getUserProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DeleteKeyword_Factory(appDispatchersProvider, getUserProvider, userRepositoryProvider);
  }

  public static DeleteKeyword newInstance(AppDispatchers appDispatchers, GetUser getUser, UserRepository userRepository) {
    return new DeleteKeyword(appDispatchers, getUser, userRepository);
  }
}
