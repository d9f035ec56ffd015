/*
 * Dagger factory for the download tracker: get resolves the download manager and passes it to
 * newInstance, whose constructor reads the whole download index and adds a listener. Every direct
 * get repeats that work, so the single tracker comes from the scoping around this factory.
 */
package sdk.core.playback.download;

import com.google.android.exoplayer2.offline.DownloadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadTracker_Factory implements Factory<DownloadTracker> {
  private final Provider<DownloadManager> downloadManagerProvider;

  public DownloadTracker_Factory(Provider<DownloadManager> downloadManagerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public DownloadTracker get() {
    return newInstance(downloadManagerProvider.get());
  }

  public static DownloadTracker_Factory create(Provider<DownloadManager> downloadManagerProvider) {
    return new DownloadTracker_Factory(downloadManagerProvider);
  }

  public static DownloadTracker newInstance(DownloadManager downloadManager) {
    return new DownloadTracker(downloadManager);
  }
}
