/*
 * Dagger factory for PlaylistRequestQueries: get() takes a Database from its provider and asks
 * DatabaseModule.INSTANCE for the queries built on it, caching none of them.
 */
package sdk.core.storage.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import db.PlaylistRequestQueries;

import javax.inject.Provider;

import sdk.core.storage.Database;

@DaggerGenerated
public final class DatabaseModule_ProvidesPlaylistRequestQueriesFactory implements Factory<PlaylistRequestQueries> {
  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvidesPlaylistRequestQueriesFactory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PlaylistRequestQueries get() {
    // Each call reads the Database provider again, so it yields whatever Database that provider
    // hands out.
    return providesPlaylistRequestQueries(databaseProvider.get());
  }

  public static DatabaseModule_ProvidesPlaylistRequestQueriesFactory create(Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvidesPlaylistRequestQueriesFactory(databaseProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException via checkNotNullFromProvides, so
   * callers never receive null.
   */
  public static PlaylistRequestQueries providesPlaylistRequestQueries(Database database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesPlaylistRequestQueries(database));
  }
}
