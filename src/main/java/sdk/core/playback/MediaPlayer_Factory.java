/*
 * Builds MediaPlayer instances for Dagger from four providers: the player, the burst downloader,
 * the event logger and the media session connection. The component makes the factory through
 * create, and each get asks every provider for a value in constructor order before handing them to
 * newInstance. The factory keeps no instance of its own, so whether callers share one MediaPlayer
 * depends on the scoping applied around it.
 */
package sdk.core.playback;

import com.google.android.exoplayer2.ExoPlayer;
import com.norvinia.media.session_connection.MediaSessionConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.common.util.logging.SdkEventLogger;
import sdk.core.playback.download.BurstDownloader;

@DaggerGenerated
public final class MediaPlayer_Factory implements Factory<MediaPlayer> {
  private final Provider<ExoPlayer> exoPlayerProvider;

  private final Provider<BurstDownloader> burstDownloaderProvider;

  private final Provider<SdkEventLogger> sdkEventLoggerProvider;

  private final Provider<MediaSessionConnection> mediaSessionConnectionProvider;

  public MediaPlayer_Factory(Provider<ExoPlayer> exoPlayerProvider,
      Provider<BurstDownloader> burstDownloaderProvider,
      Provider<SdkEventLogger> sdkEventLoggerProvider,
      Provider<MediaSessionConnection> mediaSessionConnectionProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
    this.burstDownloaderProvider = burstDownloaderProvider;
    this.sdkEventLoggerProvider = sdkEventLoggerProvider;
    this.mediaSessionConnectionProvider = mediaSessionConnectionProvider;
  }

  @Override
  public MediaPlayer get() {
    // Every call pulls fresh values from all four providers, so an unscoped provider gives each
    // MediaPlayer a new dependency.
    return newInstance(exoPlayerProvider.get(), burstDownloaderProvider.get(), sdkEventLoggerProvider.get(), mediaSessionConnectionProvider.get());
  }

  public static MediaPlayer_Factory create(Provider<ExoPlayer> exoPlayerProvider,
      Provider<BurstDownloader> burstDownloaderProvider,
      Provider<SdkEventLogger> sdkEventLoggerProvider,
      Provider<MediaSessionConnection> mediaSessionConnectionProvider) {
    return new MediaPlayer_Factory(exoPlayerProvider, burstDownloaderProvider, sdkEventLoggerProvider, mediaSessionConnectionProvider);
  }

  /**
   * Lets code that already holds the four dependencies build a MediaPlayer without wrapping them
   * in providers.
   */
  public static MediaPlayer newInstance(ExoPlayer exoPlayer, BurstDownloader burstDownloader, SdkEventLogger sdkEventLogger, MediaSessionConnection mediaSessionConnection) {
    return new MediaPlayer(exoPlayer, burstDownloader, sdkEventLogger, mediaSessionConnection);
  }
}
