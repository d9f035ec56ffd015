/*
 * Dagger factory for the download manager. It keeps providers for the context, the database, the
 * cache and the named download client, resolves all four on each get and passes them to the module
 * method, which builds a manager writing into that cache. The manager shares database and cache
 * with the player only when those providers are scoped to one instance.
 */
package sdk.core.playback.download;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DownloadModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ExoDatabaseProvider> exoDatabaseProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * Carries the client bound under the download name; its connect and read timeouts end up in the
   * manager's HTTP source.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public DownloadModule_ProvideDownloadManagerFactory(Provider<Context> contextProvider,
      Provider<ExoDatabaseProvider> exoDatabaseProvider,
      Provider<Cache> cacheProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.exoDatabaseProvider = exoDatabaseProvider;
    this.cacheProvider = cacheProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadManager(contextProvider.get(), exoDatabaseProvider.get(), cacheProvider.get(), okHttpClientProvider.get());
  }

  public static DownloadModule_ProvideDownloadManagerFactory create(Provider<Context> contextProvider,
      Provider<ExoDatabaseProvider> exoDatabaseProvider,
      Provider<Cache> cacheProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DownloadModule_ProvideDownloadManagerFactory(contextProvider, exoDatabaseProvider, cacheProvider, okHttpClientProvider);
  }

  public static DownloadManager provideDownloadManager(Context context, ExoDatabaseProvider exoDatabaseProvider, Cache cache, OkHttpClient okHttpClient) {
    // A null from the module method throws here.
    return Preconditions.checkNotNullFromProvides(DownloadModule.INSTANCE.provideDownloadManager(context, exoDatabaseProvider, cache, okHttpClient));
  }
}
