/*
 * A Dagger factory for BurstUrlRetrofitRepository. It holds one provider for each of the four
 * constructor arguments. On every get() it asks each provider for a value, in constructor order,
 * and builds a new repository from them. create() only wraps providers the caller supplies.
 * newInstance() builds straight from values already in hand, and get() also ends there.
 */
package sdk.core.data.repository.burst;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.data.api.NorviniaV2Api;
import sdk.core.data.repository.RetrofitRunner;
import sdk.core.data.repository.burst.mapper.ShareUrlResponseToShareUrl;

@DaggerGenerated
public final class BurstUrlRetrofitRepository_Factory implements Factory<BurstUrlRetrofitRepository> {
  private final Provider<NorviniaV2Api> norviniaV2ApiProvider;

  private final Provider<RetrofitRunner> retrofitRunnerProvider;

  /**
   * The repository reads and writes whatever cache it is given. So whether repositories share
   * remembered URLs depends on this provider returning the same cache each time.
   */
  private final Provider<BurstShareUrlCache> burstShareUrlCacheProvider;

  private final Provider<ShareUrlResponseToShareUrl> shareUrlResponseToShareUrlProvider;

  public BurstUrlRetrofitRepository_Factory(Provider<NorviniaV2Api> norviniaV2ApiProvider,
      Provider<RetrofitRunner> retrofitRunnerProvider,
      Provider<BurstShareUrlCache> burstShareUrlCacheProvider,
      Provider<ShareUrlResponseToShareUrl> shareUrlResponseToShareUrlProvider) {
    this.norviniaV2ApiProvider = norviniaV2ApiProvider;
    this.retrofitRunnerProvider = retrofitRunnerProvider;
    this.burstShareUrlCacheProvider = burstShareUrlCacheProvider;
    this.shareUrlResponseToShareUrlProvider = shareUrlResponseToShareUrlProvider;
  }

  @Override
  public BurstUrlRetrofitRepository get() {
    // Every call asks all four providers again and builds a new repository. Nothing is kept
    // between calls except what the providers themselves keep.
    return newInstance(norviniaV2ApiProvider.get(), retrofitRunnerProvider.get(), burstShareUrlCacheProvider.get(), shareUrlResponseToShareUrlProvider.get());
  }

  public static BurstUrlRetrofitRepository_Factory create(Provider<NorviniaV2Api> norviniaV2ApiProvider,
      Provider<RetrofitRunner> retrofitRunnerProvider,
      Provider<BurstShareUrlCache> burstShareUrlCacheProvider,
      Provider<ShareUrlResponseToShareUrl> shareUrlResponseToShareUrlProvider) {
    return new BurstUrlRetrofitRepository_Factory(norviniaV2ApiProvider, retrofitRunnerProvider, burstShareUrlCacheProvider, shareUrlResponseToShareUrlProvider);
  }

  public static BurstUrlRetrofitRepository newInstance(NorviniaV2Api norviniaV2Api, RetrofitRunner retrofitRunner, BurstShareUrlCache burstShareUrlCache, ShareUrlResponseToShareUrl shareUrlResponseToShareUrl) {
    // The arguments go in constructor order: API, runner, cache, mapper.
    return new BurstUrlRetrofitRepository(norviniaV2Api, retrofitRunner, burstShareUrlCache, shareUrlResponseToShareUrl);
  }
}
