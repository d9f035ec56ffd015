/*
 * Builds AdUriResolver for Dagger from three providers. It passes the player provider through as
 * it is and resolves the use case and the user id store on each get.
 */
package sdk.core.playback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.repository.UserIdStore;
import sdk.core.domain.usecase.GetAdvertisementUrl;

@DaggerGenerated
public final class AdUriResolver_Factory implements Factory<AdUriResolver> {
  /**
   * Handed on unresolved, so BurstExoPlayer is looked up only when adBefore runs, not when the
   * resolver is built.
   */
  private final Provider<BurstExoPlayer> burstExoPlayerProvider;

  private final Provider<GetAdvertisementUrl> getAdvertisementUrlProvider;

  private final Provider<UserIdStore> userIdStoreProvider;

  public AdUriResolver_Factory(Provider<BurstExoPlayer> burstExoPlayerProvider,
      Provider<GetAdvertisementUrl> getAdvertisementUrlProvider, Provider<UserIdStore> userIdStoreProvider) {
    this.burstExoPlayerProvider = burstExoPlayerProvider;
    this.getAdvertisementUrlProvider = getAdvertisementUrlProvider;
    this.userIdStoreProvider = userIdStoreProvider;
  }

  @Override
  public AdUriResolver get() {
    // Only the last two providers are resolved here; the first goes in as a provider to match the
    // constructor.
    return newInstance(burstExoPlayerProvider, getAdvertisementUrlProvider.get(), userIdStoreProvider.get());
  }

  public static AdUriResolver_Factory create(Provider<BurstExoPlayer> burstExoPlayerProvider,
      Provider<GetAdvertisementUrl> getAdvertisementUrlProvider, Provider<UserIdStore> userIdStoreProvider) {
    return new AdUriResolver_Factory(burstExoPlayerProvider, getAdvertisementUrlProvider, userIdStoreProvider);
  }

  /**
   * Takes the player as a Provider, mirroring the Kotlin constructor's Provider<BurstExoPlayer>
   * parameter.
   */
  public static AdUriResolver newInstance(Provider<BurstExoPlayer> burstExoPlayer, GetAdvertisementUrl getAdvertisementUrl,
      UserIdStore userIdStore) {
    return new AdUriResolver(burstExoPlayer, getAdvertisementUrl, userIdStore);
  }
}
