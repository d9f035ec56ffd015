/*
 * Builds PostPlayerEvent instances from twelve providers covering the dispatchers, the user
 * repository, the id store, the app configuration and eight context sources. Each get() call
 * resolves every provider once and passes the values to the constructor in its exact positional
 * order. create wraps the providers without resolving them, and newInstance takes dependencies
 * that are already resolved. Swapping two arguments of the same type would compile but feed the
 * report the wrong value, so the order in get(), create and newInstance must stay aligned with the
 * constructor.
 */
package sdk.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.common.util.NetworkTypeProvider;
import sdk.core.common.util.UiModeRequestSource;
import sdk.core.domain.common.AppSessionId;
import sdk.core.domain.common.SdkInfoProvider;
import sdk.core.domain.common.TimestampProvider;
import sdk.core.domain.contract.AppVisibilityProvider;
import sdk.core.domain.contract.PlayerTypeProvider;
import sdk.core.domain.contract.SdkEventPayloadProvider;
import sdk.core.domain.model.AppConfiguration;
import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.repository.UserIdStore;
import sdk.core.domain.repository.UserRepository;

@DaggerGenerated
public final class PostPlayerEvent_Factory implements Factory<PostPlayerEvent> {
  /**
   * All twelve fields hold providers, not values, so nothing is created when the factory itself is
   * built.
   */
  private final Provider<AppDispatchers> appDispatchersProvider;

  /**
   * Resolved per instance; the repository performs the actual post.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The id store supplies the report's user id.
   */
  private final Provider<UserIdStore> userIdStoreProvider;

  /**
   * The configuration supplies the application keys and the app version.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * The timestamp source is asked once per posted event, not once per instance.
   */
  private final Provider<TimestampProvider> timestampProvider;

  private final Provider<PlayerTypeProvider> playerTypeProvider;

  /**
   * Network type, visibility, request source and payload are read at each post, so they reflect
   * the moment of posting.
   */
  private final Provider<NetworkTypeProvider> networkTypeProvider;

  private final Provider<AppSessionId> appSessionIdProvider;

  private final Provider<AppVisibilityProvider> appVisibilityProvider;

  private final Provider<UiModeRequestSource> uiModeRequestSourceProvider;

  private final Provider<SdkEventPayloadProvider> sdkEventPayloadProvider;

  /**
   * Supplies the SDK version written into every report.
   */
  private final Provider<SdkInfoProvider> sdkInfoProvider;

  /**
   * Stores the twelve providers exactly as passed; none is resolved or null-checked here.
   */
  public PostPlayerEvent_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserIdStore> userIdStoreProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TimestampProvider> timestampProvider,
      Provider<PlayerTypeProvider> playerTypeProvider,
      Provider<NetworkTypeProvider> networkTypeProvider,
      Provider<AppSessionId> appSessionIdProvider,
      Provider<AppVisibilityProvider> appVisibilityProvider,
      Provider<UiModeRequestSource> uiModeRequestSourceProvider,
      Provider<SdkEventPayloadProvider> sdkEventPayloadProvider,
      Provider<SdkInfoProvider> sdkInfoProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userIdStoreProvider = userIdStoreProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.timestampProvider = timestampProvider;
    this.playerTypeProvider = playerTypeProvider;
    this.networkTypeProvider = networkTypeProvider;
    this.appSessionIdProvider = appSessionIdProvider;
    this.appVisibilityProvider = appVisibilityProvider;
    this.uiModeRequestSourceProvider = uiModeRequestSourceProvider;
    this.sdkEventPayloadProvider = sdkEventPayloadProvider;
    this.sdkInfoProvider = sdkInfoProvider;
  }

  @Override
  public PostPlayerEvent get() {
    // Resolves all twelve providers in constructor order and builds a new PostPlayerEvent on each
    // call.
    return newInstance(appDispatchersProvider.get(), userRepositoryProvider.get(), userIdStoreProvider.get(), appConfigurationProvider.get(), timestampProvider.get(), playerTypeProvider.get(), networkTypeProvider.get(), appSessionIdProvider.get(), appVisibilityProvider.get(), uiModeRequestSourceProvider.get(), sdkEventPayloadProvider.get(), sdkInfoProvider.get());
  }

  /**
   * Same twelve providers in the same order as the constructor; only wraps them.
   */
  public static PostPlayerEvent_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserIdStore> userIdStoreProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TimestampProvider> timestampProvider,
      Provider<PlayerTypeProvider> playerTypeProvider,
      Provider<NetworkTypeProvider> networkTypeProvider,
      Provider<AppSessionId> appSessionIdProvider,
      Provider<AppVisibilityProvider> appVisibilityProvider,
      Provider<UiModeRequestSource> uiModeRequestSourceProvider,
      Provider<SdkEventPayloadProvider> sdkEventPayloadProvider,
      Provider<SdkInfoProvider> sdkInfoProvider) {
    return new PostPlayerEvent_Factory(appDispatchersProvider, userRepositoryProvider, userIdStoreProvider, appConfigurationProvider, timestampProvider, playerTypeProvider, networkTypeProvider, appSessionIdProvider, appVisibilityProvider, uiModeRequestSourceProvider, sdkEventPayloadProvider, sdkInfoProvider);
  }

  /**
   * Direct construction when all twelve dependencies are already in hand; the parameter order
   * mirrors the PostPlayerEvent constructor.
   */
  public static PostPlayerEvent newInstance(AppDispatchers appDispatchers, UserRepository userRepository, UserIdStore userIdStore, AppConfiguration appConfiguration, TimestampProvider timestampProvider, PlayerTypeProvider playerTypeProvider, NetworkTypeProvider networkTypeProvider, AppSessionId appSessionId, AppVisibilityProvider appVisibilityProvider, UiModeRequestSource uiModeRequestSource, SdkEventPayloadProvider sdkEventPayloadProvider, SdkInfoProvider sdkInfoProvider) {
    return new PostPlayerEvent(appDispatchers, userRepository, userIdStore, appConfiguration, timestampProvider, playerTypeProvider, networkTypeProvider, appSessionId, appVisibilityProvider, uiModeRequestSource, sdkEventPayloadProvider, sdkInfoProvider);
  }
}
