/*
 * Builds GetUser instances from providers of the dispatchers, the user id store and RegisterUser.
 * Each get() resolves all three and constructs a new GetUser.
 */
package sdk.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.repository.UserIdStore;

@DaggerGenerated
public final class GetUser_Factory implements Factory<GetUser> {
  /**
   * Held as a provider, so nothing is resolved until an instance is built.
   */
  private final Provider<AppDispatchers> appDispatchersProvider;

  /**
   * Resolved on each get() call; whether every GetUser shares one store depends on the provider.
   */
  private final Provider<UserIdStore> userIdStoreProvider;

  /**
   * RegisterUser is resolved here even when the stored id later makes registration unnecessary.
   */
  private final Provider<RegisterUser> registerUserProvider;

  public GetUser_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<UserIdStore> userIdStoreProvider,
      Provider<RegisterUser> registerUserProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.userIdStoreProvider = userIdStoreProvider;
    this.registerUserProvider = registerUserProvider;
  }

  @Override
  public GetUser get() {
    // Argument order must match the GetUser constructor: dispatchers, id store, then RegisterUser.
    return newInstance(appDispatchersProvider.get(), userIdStoreProvider.get(), registerUserProvider.get());
  }

  /**
   * Wraps the three providers without resolving any of them.
   */
  public static GetUser_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<UserIdStore> userIdStoreProvider,
      Provider<RegisterUser> registerUserProvider) {
    return new GetUser_Factory(appDispatchersProvider, userIdStoreProvider, registerUserProvider);
  }

  /**
   * Direct construction for callers holding all three dependencies.
   */
  public static GetUser newInstance(AppDispatchers appDispatchers, UserIdStore userIdStore, RegisterUser registerUser) {
    return new GetUser(appDispatchers, userIdStore, registerUser);
  }
}
