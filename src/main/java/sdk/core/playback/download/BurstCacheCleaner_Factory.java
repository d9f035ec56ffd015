/*
 * Dagger factory for the cache cleaner: get resolves the Cache provider and passes it to
 * newInstance, which code already holding a cache can call directly. Every get makes a new cleaner
 * over whatever cache the provider returns.
 */
package sdk.core.playback.download;

import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BurstCacheCleaner_Factory implements Factory<BurstCacheCleaner> {
  private final Provider<Cache> cacheProvider;

  public BurstCacheCleaner_Factory(Provider<Cache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public BurstCacheCleaner get() {
    return newInstance(cacheProvider.get());
  }

  public static BurstCacheCleaner_Factory create(Provider<Cache> cacheProvider) {
    return new BurstCacheCleaner_Factory(cacheProvider);
  }

  public static BurstCacheCleaner newInstance(Cache cache) {
    return new BurstCacheCleaner(cache);
  }
}
