package sdk.core.playback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.usecase.GetAdvertisementUrl;

@DaggerGenerated
public final class AdUriResolver_Factory implements Factory<AdUriResolver> {
  private final Provider<BurstExoPlayer> burstExoPlayerProvider;

  private final Provider<GetAdvertisementUrl> getAdvertisementUrlProvider;

  public AdUriResolver_Factory(Provider<BurstExoPlayer> burstExoPlayerProvider,
      Provider<GetAdvertisementUrl> getAdvertisementUrlProvider) {
    this.burstExoPlayerProvider = burstExoPlayerProvider;
    this.getAdvertisementUrlProvider = getAdvertisementUrlProvider;
  }

  @Override
  public AdUriResolver get() {
    return newInstance(burstExoPlayerProvider, getAdvertisementUrlProvider.get());
  }

  public static AdUriResolver_Factory create(Provider<BurstExoPlayer> burstExoPlayerProvider,
      Provider<GetAdvertisementUrl> getAdvertisementUrlProvider) {
    return new AdUriResolver_Factory(burstExoPlayerProvider, getAdvertisementUrlProvider);
  }

  public static AdUriResolver newInstance(Provider<BurstExoPlayer> burstExoPlayer, GetAdvertisementUrl getAdvertisementUrl) {
    return new AdUriResolver(burstExoPlayer, getAdvertisementUrl);
  }
}
