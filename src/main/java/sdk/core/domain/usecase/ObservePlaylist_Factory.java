/*
 * Builds ObservePlaylist instances from providers of the dispatchers, the playlist repository and
 * the favourite burst store. All three are resolved freshly on each get() call and passed to the
 * constructor in declaration order.
 */
package sdk.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.repository.FavoriteBurstStore;
import sdk.core.domain.repository.PlaylistRepository;

@DaggerGenerated
public final class ObservePlaylist_Factory implements Factory<ObservePlaylist> {
  /**
   * Each field holds its provider unresolved, so no dependency is created until get() runs.
   */
  private final Provider<AppDispatchers> appDispatchersProvider;

  /**
   * The playlist repository is resolved per instance; sharing across instances depends on the
   * provider.
   */
  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  /**
   * The favourite store is resolved per instance as well.
   */
  private final Provider<FavoriteBurstStore> favoriteBurstStoreProvider;

  public ObservePlaylist_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<FavoriteBurstStore> favoriteBurstStoreProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.favoriteBurstStoreProvider = favoriteBurstStoreProvider;
  }

  @Override
  public ObservePlaylist get() {
    // Each call builds a new ObservePlaylist; the arguments follow the constructor order of
    // dispatchers, repository, then store.
    return newInstance(appDispatchersProvider.get(), playlistRepositoryProvider.get(), favoriteBurstStoreProvider.get());
  }

  /**
   * Wraps the three providers without resolving them.
   */
  public static ObservePlaylist_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<FavoriteBurstStore> favoriteBurstStoreProvider) {
    return new ObservePlaylist_Factory(appDispatchersProvider, playlistRepositoryProvider, favoriteBurstStoreProvider);
  }

  /**
   * Direct construction when the dependencies are already in hand.
   */
  public static ObservePlaylist newInstance(AppDispatchers appDispatchers, PlaylistRepository playlistRepository, FavoriteBurstStore favoriteBurstStore) {
    return new ObservePlaylist(appDispatchers, playlistRepository, favoriteBurstStore);
  }
}
