/*
 * Dagger factory for PlayHistoryQueries: get() takes a Database from its provider and asks
 * DatabaseModule.INSTANCE for the queries built on it.
 */
package sdk.core.storage.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import db.PlayHistoryQueries;

import javax.inject.Provider;

import sdk.core.storage.Database;

@DaggerGenerated
public final class DatabaseModule_ProvidesPlayHistoryQueriesFactory implements Factory<PlayHistoryQueries> {
  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvidesPlayHistoryQueriesFactory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PlayHistoryQueries get() {
    // Each call reads the Database provider again; nothing is kept in this factory.
    return providesPlayHistoryQueries(databaseProvider.get());
  }

  public static DatabaseModule_ProvidesPlayHistoryQueriesFactory create(Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvidesPlayHistoryQueriesFactory(databaseProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException via checkNotNullFromProvides, so
   * callers never receive null.
   */
  public static PlayHistoryQueries providesPlayHistoryQueries(Database database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesPlayHistoryQueries(database));
  }
}
