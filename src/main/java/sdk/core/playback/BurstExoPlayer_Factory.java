/*
 * Builds BurstExoPlayer for Dagger from nine providers held as fields. Every get resolves each one
 * and passes the results to the constructor, in declaration order, through newInstance.
 */
package sdk.core.playback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import sdk.core.common.media.mapper.BurstToMediaItem;
import sdk.core.common.util.ImageDownloader;
import sdk.core.domain.usecase.ObservePlaylist;
import sdk.core.playback.events.PlayerEventFlow;
import sdk.core.playback.mapper.MediaItemToExoPlayerMediaItemMapper;

@DaggerGenerated
public final class BurstExoPlayer_Factory implements Factory<BurstExoPlayer> {
  private final Provider<PlayerEventFlow> playerEventFlowProvider;

  /**
   * Supplies ListenedMediaObserver.Factory, which the player uses to make its listened-burst
   * watcher.
   */
  private final Provider<ListenedMediaObserver.Factory> factoryProvider;

  /**
   * Scope into which the player launches its watchers, image prefetch and event logging.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Supplies the use case whose playlists replace the prepared one when the ids match.
   */
  private final Provider<ObservePlaylist> observePlaylistProvider;

  /**
   * This mapper and the next one turn a burst into a media item and then into the player's item.
   */
  private final Provider<BurstToMediaItem> burstToMediaItemProvider;

  private final Provider<MediaItemToExoPlayerMediaItemMapper> mediaItemToExoPlayerMediaItemMapperProvider;

  /**
   * Supplies the downloader used to prefetch cover images on prepare.
   */
  private final Provider<ImageDownloader> imageDownloaderProvider;

  /**
   * Supplies the MediaPlayer that every playback call goes to.
   */
  private final Provider<MediaPlayer> mediaPlayerProvider;

  /**
   * Supplies the ad flag the player starts and exposes.
   */
  private final Provider<AdState> adStateProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public BurstExoPlayer_Factory(Provider<PlayerEventFlow> playerEventFlowProvider,
      Provider<ListenedMediaObserver.Factory> factoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ObservePlaylist> observePlaylistProvider,
      Provider<BurstToMediaItem> burstToMediaItemProvider,
      Provider<MediaItemToExoPlayerMediaItemMapper> mediaItemToExoPlayerMediaItemMapperProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<MediaPlayer> mediaPlayerProvider,
      Provider<AdState> adStateProvider) {
    this.playerEventFlowProvider = playerEventFlowProvider;
    this.factoryProvider = factoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.observePlaylistProvider = observePlaylistProvider;
    this.burstToMediaItemProvider = burstToMediaItemProvider;
    this.mediaItemToExoPlayerMediaItemMapperProvider = mediaItemToExoPlayerMediaItemMapperProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.adStateProvider = adStateProvider;
  }

  @Override
  public BurstExoPlayer get() {
    // Resolves all nine providers on every call, so each get builds a new player with whatever
    // instances they return.
    return newInstance(playerEventFlowProvider.get(), factoryProvider.get(), coroutineScopeProvider.get(), observePlaylistProvider.get(), burstToMediaItemProvider.get(), mediaItemToExoPlayerMediaItemMapperProvider.get(), imageDownloaderProvider.get(), mediaPlayerProvider.get(), adStateProvider.get());
  }

  /**
   * Static creator the graph uses; it wraps the nine providers in a new factory.
   */
  public static BurstExoPlayer_Factory create(Provider<PlayerEventFlow> playerEventFlowProvider,
      Provider<ListenedMediaObserver.Factory> factoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ObservePlaylist> observePlaylistProvider,
      Provider<BurstToMediaItem> burstToMediaItemProvider,
      Provider<MediaItemToExoPlayerMediaItemMapper> mediaItemToExoPlayerMediaItemMapperProvider,
      Provider<ImageDownloader> imageDownloaderProvider,
      Provider<MediaPlayer> mediaPlayerProvider,
      Provider<AdState> adStateProvider) {
    return new BurstExoPlayer_Factory(playerEventFlowProvider, factoryProvider, coroutineScopeProvider, observePlaylistProvider, burstToMediaItemProvider, mediaItemToExoPlayerMediaItemMapperProvider, imageDownloaderProvider, mediaPlayerProvider, adStateProvider);
  }

  /**
   * Direct construction path for callers that already hold every dependency; the argument order
   * follows the constructor's.
   */
  public static BurstExoPlayer newInstance(PlayerEventFlow playerEventFlow, ListenedMediaObserver.Factory factory, CoroutineScope coroutineScope, ObservePlaylist observePlaylist, BurstToMediaItem burstToMediaItem, MediaItemToExoPlayerMediaItemMapper mediaItemToExoPlayerMediaItemMapper, ImageDownloader imageDownloader, MediaPlayer mediaPlayer, AdState adState) {
    return new BurstExoPlayer(playerEventFlow, factory, coroutineScope, observePlaylist, burstToMediaItem, mediaItemToExoPlayerMediaItemMapper, imageDownloader, mediaPlayer, adState);
  }
}
