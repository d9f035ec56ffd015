/*
 * Dagger factory for the burst downloader. It keeps providers for the context, the event logger,
 * the download tracker and the cache cleaner, and each get resolves all four in constructor order
 * and hands them to newInstance. As the tracker is a singleton, every downloader built here reads
 * the same download map, while the cleaner is new on each get unless its provider is scoped.
 */
package sdk.core.playback.download;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.common.util.logging.SdkEventLogger;

@DaggerGenerated
public final class BurstDownloader_Factory implements Factory<BurstDownloader> {
  private final Provider<Context> contextProvider;

  private final Provider<SdkEventLogger> sdkEventLoggerProvider;

  private final Provider<DownloadTracker> downloadTrackerProvider;

  private final Provider<BurstCacheCleaner> burstCacheCleanerProvider;

  public BurstDownloader_Factory(Provider<Context> contextProvider,
      Provider<SdkEventLogger> sdkEventLoggerProvider,
      Provider<DownloadTracker> downloadTrackerProvider,
      Provider<BurstCacheCleaner> burstCacheCleanerProvider) {
    this.contextProvider = contextProvider;
    this.sdkEventLoggerProvider = sdkEventLoggerProvider;
    this.downloadTrackerProvider = downloadTrackerProvider;
    this.burstCacheCleanerProvider = burstCacheCleanerProvider;
  }

  @Override
  public BurstDownloader get() {
    // The order matters: newInstance takes the values exactly as the BurstDownloader constructor
    // declares them.
    return newInstance(contextProvider.get(), sdkEventLoggerProvider.get(), downloadTrackerProvider.get(), burstCacheCleanerProvider.get());
  }

  public static BurstDownloader_Factory create(Provider<Context> contextProvider,
      Provider<SdkEventLogger> sdkEventLoggerProvider,
      Provider<DownloadTracker> downloadTrackerProvider,
      Provider<BurstCacheCleaner> burstCacheCleanerProvider) {
    return new BurstDownloader_Factory(contextProvider, sdkEventLoggerProvider, downloadTrackerProvider, burstCacheCleanerProvider);
  }

  /**
   * Builds a downloader straight from dependencies already resolved, without any provider.
   */
  public static BurstDownloader newInstance(Context context, SdkEventLogger sdkEventLogger, DownloadTracker downloadTracker, BurstCacheCleaner burstCacheCleaner) {
    return new BurstDownloader(context, sdkEventLogger, downloadTracker, burstCacheCleaner);
  }
}
