/*
 * Supplies SqlPlayHistoryStore through Dagger's Factory interface from three Providers: the
 * dispatchers, the play-history queries and the playlist-request queries. The constructor and
 * create only store them. get resolves each provider once per call and passes the values to
 * newInstance, so every get call builds a new store.
 */
package sdk.core.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import db.PlayHistoryQueries;
import db.PlaylistRequestQueries;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;

@DaggerGenerated
public final class SqlPlayHistoryStore_Factory implements Factory<SqlPlayHistoryStore> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<PlayHistoryQueries> playHistoryQueriesProvider;

  private final Provider<PlaylistRequestQueries> playlistRequestQueriesProvider;

  public SqlPlayHistoryStore_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<PlayHistoryQueries> playHistoryQueriesProvider,
      Provider<PlaylistRequestQueries> playlistRequestQueriesProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.playHistoryQueriesProvider = playHistoryQueriesProvider;
    this.playlistRequestQueriesProvider = playlistRequestQueriesProvider;
  }

  /**
   * Provider order matches the SqlPlayHistoryStore constructor parameters.
   */
  @Override
  public SqlPlayHistoryStore get() {
    return newInstance(appDispatchersProvider.get(), playHistoryQueriesProvider.get(), playlistRequestQueriesProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without calling them.
   */
  public static SqlPlayHistoryStore_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<PlayHistoryQueries> playHistoryQueriesProvider,
      Provider<PlaylistRequestQueries> playlistRequestQueriesProvider) {
    return new SqlPlayHistoryStore_Factory(appDispatchersProvider, playHistoryQueriesProvider, playlistRequestQueriesProvider);
  }

  /**
   * Constructs the store directly from already-resolved values.
   */
  public static SqlPlayHistoryStore newInstance(AppDispatchers appDispatchers, PlayHistoryQueries playHistoryQueries, PlaylistRequestQueries playlistRequestQueries) {
    return new SqlPlayHistoryStore(appDispatchers, playHistoryQueries, playlistRequestQueries);
  }
}
