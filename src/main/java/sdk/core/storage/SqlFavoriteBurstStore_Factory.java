/*
 * Supplies SqlFavoriteBurstStore through Dagger's Factory interface from three Providers: the
 * dispatchers, the non-fatal exception logger and the favourite queries. The constructor and
 * create only store the providers. get asks each provider once and passes the values to
 * newInstance, so every get call builds a new store. The queries handed in are whatever the
 * FavoriteBurstQueries provider returns.
 */
package sdk.core.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import db.FavoriteBurstQueries;

import javax.inject.Provider;

import sdk.core.domain.contract.NonFatalExceptionLogger;
import sdk.core.domain.model.AppDispatchers;

@DaggerGenerated
public final class SqlFavoriteBurstStore_Factory implements Factory<SqlFavoriteBurstStore> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<NonFatalExceptionLogger> nonFatalExceptionLoggerProvider;

  private final Provider<FavoriteBurstQueries> favoriteBurstQueriesProvider;

  public SqlFavoriteBurstStore_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<NonFatalExceptionLogger> nonFatalExceptionLoggerProvider,
      Provider<FavoriteBurstQueries> favoriteBurstQueriesProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.nonFatalExceptionLoggerProvider = nonFatalExceptionLoggerProvider;
    this.favoriteBurstQueriesProvider = favoriteBurstQueriesProvider;
  }

  /**
   * Provider order matches the SqlFavoriteBurstStore constructor parameters.
   */
  @Override
  public SqlFavoriteBurstStore get() {
    return newInstance(appDispatchersProvider.get(), nonFatalExceptionLoggerProvider.get(), favoriteBurstQueriesProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without calling them.
   */
  public static SqlFavoriteBurstStore_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<NonFatalExceptionLogger> nonFatalExceptionLoggerProvider,
      Provider<FavoriteBurstQueries> favoriteBurstQueriesProvider) {
    return new SqlFavoriteBurstStore_Factory(appDispatchersProvider, nonFatalExceptionLoggerProvider, favoriteBurstQueriesProvider);
  }

  /**
   * Constructs the store directly from resolved values, skipping the providers.
   */
  public static SqlFavoriteBurstStore newInstance(AppDispatchers appDispatchers, NonFatalExceptionLogger nonFatalExceptionLogger, FavoriteBurstQueries favoriteBurstQueries) {
    return new SqlFavoriteBurstStore(appDispatchers, nonFatalExceptionLogger, favoriteBurstQueries);
  }
}
