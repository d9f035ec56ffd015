/*
 * Dagger factory for RegisterUser: create stores six providers, and get takes one instance from
 * each and passes them through newInstance into the constructor. The providers are read on every
 * get, so each call yields a new RegisterUser, and newInstance also lets code that already holds
 * the dependencies build one directly.
 */
package sdk.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.common.util.UiModeRequestSource;
import sdk.core.common.util.logging.SdkEventLogger;
import sdk.core.domain.common.IdGenerator;
import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.repository.UserIdStore;
import sdk.core.domain.repository.UserRepository;

@DaggerGenerated
public final class RegisterUser_Factory implements Factory<RegisterUser> {
  /**
   * Supplies the dispatchers passed to the UseCase base class, whose io dispatcher execute runs
   * on.
   */
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the id sent in each registration request.
   */
  private final Provider<IdGenerator> idGeneratorProvider;

  /**
   * Supplies the store where the id from a successful registration is saved.
   */
  private final Provider<UserIdStore> userIdStoreProvider;

  /**
   * Supplies the request source sent with the registration call.
   */
  private final Provider<UiModeRequestSource> uiModeRequestSourceProvider;

  /**
   * Supplies the logger that records a successful registration.
   */
  private final Provider<SdkEventLogger> sdkEventLoggerProvider;

  public RegisterUser_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IdGenerator> idGeneratorProvider,
      Provider<UserIdStore> userIdStoreProvider,
      Provider<UiModeRequestSource> uiModeRequestSourceProvider,
      Provider<SdkEventLogger> sdkEventLoggerProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.idGeneratorProvider = idGeneratorProvider;
    this.userIdStoreProvider = userIdStoreProvider;
    this.uiModeRequestSourceProvider = uiModeRequestSourceProvider;
    this.sdkEventLoggerProvider = sdkEventLoggerProvider;
  }

  @Override
  public RegisterUser get() {
    // Arguments follow RegisterUser's constructor order; all six types differ, so a mismatch would
    // not compile.
    return newInstance(appDispatchersProvider.get(), userRepositoryProvider.get(), idGeneratorProvider.get(), userIdStoreProvider.get(), uiModeRequestSourceProvider.get(), sdkEventLoggerProvider.get());
  }

  public static RegisterUser_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IdGenerator> idGeneratorProvider,
      Provider<UserIdStore> userIdStoreProvider,
      Provider<UiModeRequestSource> uiModeRequestSourceProvider,
      Provider<SdkEventLogger> sdkEventLoggerProvider) {
    return new RegisterUser_Factory(appDispatchersProvider, userRepositoryProvider, idGeneratorProvider, userIdStoreProvider, uiModeRequestSourceProvider, sdkEventLoggerProvider);
  }

  public static RegisterUser newInstance(AppDispatchers appDispatchers, UserRepository userRepository, IdGenerator idGenerator, UserIdStore userIdStore, UiModeRequestSource uiModeRequestSource, SdkEventLogger sdkEventLogger) {
    return new RegisterUser(appDispatchers, userRepository, idGenerator, userIdStore, uiModeRequestSource, sdkEventLogger);
  }
}
