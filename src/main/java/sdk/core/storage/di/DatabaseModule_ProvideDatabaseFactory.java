/*
 * Dagger factory that builds a Database from a SqlDriver and two column adapters,
 * FavoriteBurstAdapter and ListenedBurstAdapter. Each get() pulls all three from their providers
 * and passes them to the static provideDatabase. That method forwards to the single
 * DatabaseModule.INSTANCE and rejects a null result. The factory keeps no Database, so each get()
 * asks the module again.
 */
package sdk.core.storage.di;

import com.squareup.sqldelight.db.SqlDriver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sdk.core.storage.Database;
import sdk.core.storage.adapter.FavoriteBurstAdapter;
import sdk.core.storage.adapter.ListenedBurstAdapter;

@DaggerGenerated
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<Database> {
  private final Provider<SqlDriver> sqlDriverProvider;

  private final Provider<FavoriteBurstAdapter> favoriteBurstAdapterProvider;

  private final Provider<ListenedBurstAdapter> listenedBurstAdapterProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<SqlDriver> sqlDriverProvider,
      Provider<FavoriteBurstAdapter> favoriteBurstAdapterProvider,
      Provider<ListenedBurstAdapter> listenedBurstAdapterProvider) {
    this.sqlDriverProvider = sqlDriverProvider;
    this.favoriteBurstAdapterProvider = favoriteBurstAdapterProvider;
    this.listenedBurstAdapterProvider = listenedBurstAdapterProvider;
  }

  @Override
  public Database get() {
    // Providers are read in the order of provideDatabase's parameters: driver first, then the
    // favourite adapter, then the listened adapter.
    return provideDatabase(sqlDriverProvider.get(), favoriteBurstAdapterProvider.get(), listenedBurstAdapterProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<SqlDriver> sqlDriverProvider,
      Provider<FavoriteBurstAdapter> favoriteBurstAdapterProvider,
      Provider<ListenedBurstAdapter> listenedBurstAdapterProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(sqlDriverProvider, favoriteBurstAdapterProvider, listenedBurstAdapterProvider);
  }

  /**
   * Usable without a factory instance; checkNotNullFromProvides throws a NullPointerException if
   * the module method returns null.
   */
  public static Database provideDatabase(SqlDriver sqlDriver, FavoriteBurstAdapter favoriteBurstAdapter, ListenedBurstAdapter listenedBurstAdapter) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(sqlDriver, favoriteBurstAdapter, listenedBurstAdapter));
  }
}
