/*
 * Builds PostAdvertisementEvent instances from providers for the dispatchers, the user repository
 * and PostPlayerEvent. Each get() resolves all three and constructs a new use case.
 */
package sdk.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.repository.UserRepository;

@DaggerGenerated
public final class PostAdvertisementEvent_Factory implements Factory<PostAdvertisementEvent> {
  /**
   * Provider fields are held unresolved, so nothing is created until get() runs.
   */
  private final Provider<AppDispatchers> appDispatchersProvider;

  /**
   * The user repository is used for the reporting URL call.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Resolving this provider builds or fetches a PostPlayerEvent with its own many dependencies.
   */
  private final Provider<PostPlayerEvent> postPlayerEventProvider;

  public PostAdvertisementEvent_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostPlayerEvent> postPlayerEventProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.postPlayerEventProvider = postPlayerEventProvider;
  }

  @Override
  public PostAdvertisementEvent get() {
    // The arguments follow the constructor order: dispatchers, repository, then PostPlayerEvent.
    return newInstance(appDispatchersProvider.get(), userRepositoryProvider.get(), postPlayerEventProvider.get());
  }

  /**
   * Captures the three providers without resolving them.
   */
  public static PostAdvertisementEvent_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PostPlayerEvent> postPlayerEventProvider) {
    return new PostAdvertisementEvent_Factory(appDispatchersProvider, userRepositoryProvider, postPlayerEventProvider);
  }

  /**
   * Direct construction when the three dependencies are already resolved.
   */
  public static PostAdvertisementEvent newInstance(AppDispatchers appDispatchers, UserRepository userRepository, PostPlayerEvent postPlayerEvent) {
    return new PostAdvertisementEvent(appDispatchers, userRepository, postPlayerEvent);
  }
}
