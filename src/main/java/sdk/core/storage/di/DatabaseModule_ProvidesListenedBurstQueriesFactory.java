/*
 * Dagger factory for ListenedBurstQueries: get() takes a Database from its provider and asks
 * DatabaseModule.INSTANCE for the queries built on it.
 */
package sdk.core.storage.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import db.ListenedBurstQueries;

import javax.inject.Provider;

import sdk.core.storage.Database;

@DaggerGenerated
public final class DatabaseModule_ProvidesListenedBurstQueriesFactory implements Factory<ListenedBurstQueries> {
  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvidesListenedBurstQueriesFactory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ListenedBurstQueries get() {
    // Each call reads the Database provider again; nothing is kept in this factory.
    return providesListenedBurstQueries(databaseProvider.get());
  }

  public static DatabaseModule_ProvidesListenedBurstQueriesFactory create(Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvidesListenedBurstQueriesFactory(databaseProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException via checkNotNullFromProvides, so
   * callers never receive null.
   */
  public static ListenedBurstQueries providesListenedBurstQueries(Database database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesListenedBurstQueries(database));
  }
}
