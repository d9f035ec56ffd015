/*
 * Dagger factory for the download cache: get resolves the context and the ExoPlayer database and
 * passes them to the module method, which opens a SimpleCache over the download folder. Each
 * direct get opens a new cache, so the one-instance rule the module depends on has to come from
 * the scoping around this factory.
 */
package sdk.core.playback.download;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadModule_ProvideDownloadCacheFactory implements Factory<Cache> {
  private final Provider<Context> contextProvider;

  private final Provider<ExoDatabaseProvider> exoDatabaseProvider;

  public DownloadModule_ProvideDownloadCacheFactory(Provider<Context> contextProvider,
      Provider<ExoDatabaseProvider> exoDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.exoDatabaseProvider = exoDatabaseProvider;
  }

  @Override
  public Cache get() {
    return provideDownloadCache(contextProvider.get(), exoDatabaseProvider.get());
  }

  public static DownloadModule_ProvideDownloadCacheFactory create(Provider<Context> contextProvider,
      Provider<ExoDatabaseProvider> exoDatabaseProvider) {
    return new DownloadModule_ProvideDownloadCacheFactory(contextProvider, exoDatabaseProvider);
  }

  public static Cache provideDownloadCache(Context context, ExoDatabaseProvider exoDatabaseProvider) {
    // Throws if the module returns null, so no injection site ever gets a null Cache.
    return Preconditions.checkNotNullFromProvides(DownloadModule.INSTANCE.provideDownloadCache(context, exoDatabaseProvider));
  }
}
