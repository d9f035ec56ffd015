/*
 * Dagger factory for the player's media source factory. The context, cache and download client are
 * resolved on each get, but the ad resolver is passed on as its provider, unresolved. Each get
 * therefore builds a new read chain over whatever cache the provider returns, and no ad resolver
 * is made until the chain first needs the network.
 */
package sdk.core.playback.download;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import sdk.core.playback.AdUriResolver;

@DaggerGenerated
public final class DownloadModule_ProvideMediaSourceFactoryFactory implements Factory<MediaSourceFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<AdUriResolver> adUriResolverProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DownloadModule_ProvideMediaSourceFactoryFactory(Provider<Context> contextProvider,
      Provider<Cache> cacheProvider,
      Provider<AdUriResolver> adUriResolverProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
    this.adUriResolverProvider = adUriResolverProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MediaSourceFactory get() {
    // adUriResolverProvider goes in without get, so building this chain never builds a resolver;
    // only the first network read does, once the player exists.
    return provideMediaSourceFactory(contextProvider.get(), cacheProvider.get(), adUriResolverProvider, okHttpClientProvider.get());
  }

  public static DownloadModule_ProvideMediaSourceFactoryFactory create(Provider<Context> contextProvider,
      Provider<Cache> cacheProvider,
      Provider<AdUriResolver> adUriResolverProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DownloadModule_ProvideMediaSourceFactoryFactory(contextProvider, cacheProvider, adUriResolverProvider, okHttpClientProvider);
  }

  /**
   * Takes the resolver as a Provider, unlike the other dependencies, to match the module method's
   * signature.
   */
  public static MediaSourceFactory provideMediaSourceFactory(Context context, Cache cache, Provider<AdUriResolver> adUriResolver, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(DownloadModule.INSTANCE.provideMediaSourceFactory(context, cache, adUriResolver, okHttpClient));
  }
}
