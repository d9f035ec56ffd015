/*
 * Dagger factory for FavoriteBurstQueries: get() takes a Database from its provider and asks
 * DatabaseModule.INSTANCE for the queries built on it.
 */
package sdk.core.storage.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import db.FavoriteBurstQueries;

import javax.inject.Provider;

import sdk.core.storage.Database;

@DaggerGenerated
public final class DatabaseModule_ProvidesFavoriteBurstQueriesFactory implements Factory<FavoriteBurstQueries> {
  private final Provider<Database> databaseProvider;

  public DatabaseModule_ProvidesFavoriteBurstQueriesFactory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavoriteBurstQueries get() {
    // Each call reads the Database provider again; nothing is kept in this factory.
    return providesFavoriteBurstQueries(databaseProvider.get());
  }

  public static DatabaseModule_ProvidesFavoriteBurstQueriesFactory create(Provider<Database> databaseProvider) {
    return new DatabaseModule_ProvidesFavoriteBurstQueriesFactory(databaseProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException via checkNotNullFromProvides, so
   * callers never receive null.
   */
  public static FavoriteBurstQueries providesFavoriteBurstQueries(Database database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesFavoriteBurstQueries(database));
  }
}
