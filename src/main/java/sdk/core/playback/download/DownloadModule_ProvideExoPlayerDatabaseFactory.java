/*
 * Dagger factory for the ExoPlayer database that the cache and the download manager share: get
 * takes the context from its provider and passes it to the module method. Each direct get makes a
 * new database provider; the single shared one comes from the scoping around this factory.
 */
package sdk.core.playback.download;

import android.content.Context;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadModule_ProvideExoPlayerDatabaseFactory implements Factory<ExoDatabaseProvider> {
  private final Provider<Context> contextProvider;

  public DownloadModule_ProvideExoPlayerDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoDatabaseProvider get() {
    return provideExoPlayerDatabase(contextProvider.get());
  }

  public static DownloadModule_ProvideExoPlayerDatabaseFactory create(Provider<Context> contextProvider) {
    return new DownloadModule_ProvideExoPlayerDatabaseFactory(contextProvider);
  }

  public static ExoDatabaseProvider provideExoPlayerDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DownloadModule.INSTANCE.provideExoPlayerDatabase(context));
  }
}
