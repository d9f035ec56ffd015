/*
 * A Dagger factory for PlaylistRetrofitRepository. It holds one provider for each of the five
 * constructor arguments. Every get() reads them all, in constructor order, and builds a new
 * repository. create() only wraps the providers it is given. newInstance() builds from values
 * already in hand, and get() also ends there.
 */
package sdk.core.data.repository.playlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.data.api.NorviniaV2Api;
import sdk.core.data.repository.RetrofitRunner;
import sdk.core.data.repository.playlist.mapper.PlaylistsResponseMapper;
import sdk.core.data.repository.playlist.mapper.TopStoryResponseToPlaylist;

@DaggerGenerated
public final class PlaylistRetrofitRepository_Factory implements Factory<PlaylistRetrofitRepository> {
  private final Provider<NorviniaV2Api> norviniaV2ApiProvider;

  /**
   * The repository uses the voice search endpoint only for voice requests. Every other request
   * kind goes through the runner and the v2 API.
   */
  private final Provider<VoiceSearchEndpoint> voiceSearchEndpointProvider;

  private final Provider<RetrofitRunner> retrofitRunnerProvider;

  private final Provider<TopStoryResponseToPlaylist> topStoryResponseToPlaylistProvider;

  private final Provider<PlaylistsResponseMapper> playlistsResponseMapperProvider;

  public PlaylistRetrofitRepository_Factory(Provider<NorviniaV2Api> norviniaV2ApiProvider,
      Provider<VoiceSearchEndpoint> voiceSearchEndpointProvider,
      Provider<RetrofitRunner> retrofitRunnerProvider,
      Provider<TopStoryResponseToPlaylist> topStoryResponseToPlaylistProvider,
      Provider<PlaylistsResponseMapper> playlistsResponseMapperProvider) {
    this.norviniaV2ApiProvider = norviniaV2ApiProvider;
    this.voiceSearchEndpointProvider = voiceSearchEndpointProvider;
    this.retrofitRunnerProvider = retrofitRunnerProvider;
    this.topStoryResponseToPlaylistProvider = topStoryResponseToPlaylistProvider;
    this.playlistsResponseMapperProvider = playlistsResponseMapperProvider;
  }

  @Override
  public PlaylistRetrofitRepository get() {
    // Each call builds a new repository whose remembered playlist and burst index start empty. The
    // class's @Singleton gives one shared instance only if the component scopes this factory,
    // since get() itself never reuses one.
    return newInstance(norviniaV2ApiProvider.get(), voiceSearchEndpointProvider.get(), retrofitRunnerProvider.get(), topStoryResponseToPlaylistProvider.get(), playlistsResponseMapperProvider.get());
  }

  public static PlaylistRetrofitRepository_Factory create(Provider<NorviniaV2Api> norviniaV2ApiProvider,
      Provider<VoiceSearchEndpoint> voiceSearchEndpointProvider,
      Provider<RetrofitRunner> retrofitRunnerProvider,
      Provider<TopStoryResponseToPlaylist> topStoryResponseToPlaylistProvider,
      Provider<PlaylistsResponseMapper> playlistsResponseMapperProvider) {
    return new PlaylistRetrofitRepository_Factory(norviniaV2ApiProvider, voiceSearchEndpointProvider, retrofitRunnerProvider, topStoryResponseToPlaylistProvider, playlistsResponseMapperProvider);
  }

  public static PlaylistRetrofitRepository newInstance(NorviniaV2Api norviniaV2Api, VoiceSearchEndpoint voiceSearchEndpoint, RetrofitRunner retrofitRunner, TopStoryResponseToPlaylist topStoryResponseToPlaylist, PlaylistsResponseMapper playlistsResponseMapper) {
    // The arguments follow the constructor order: API, voice endpoint, runner, playlist mapper,
    // playlists mapper.
    return new PlaylistRetrofitRepository(norviniaV2Api, voiceSearchEndpoint, retrofitRunner, topStoryResponseToPlaylist, playlistsResponseMapper);
  }
}
