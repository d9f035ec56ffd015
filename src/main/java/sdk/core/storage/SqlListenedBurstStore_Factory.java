/*
 * Supplies SqlListenedBurstStore through Dagger's Factory interface from a dispatchers provider
 * and a listened-burst queries provider. Nothing is resolved until get, which asks each provider
 * once and calls newInstance, so each get call builds a new store.
 */
package sdk.core.storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import db.ListenedBurstQueries;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;

@DaggerGenerated
public final class SqlListenedBurstStore_Factory implements Factory<SqlListenedBurstStore> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<ListenedBurstQueries> listenedBurstQueriesProvider;

  public SqlListenedBurstStore_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<ListenedBurstQueries> listenedBurstQueriesProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.listenedBurstQueriesProvider = listenedBurstQueriesProvider;
  }

  /**
   * Provider order matches the SqlListenedBurstStore constructor parameters.
   */
  @Override
  public SqlListenedBurstStore get() {
    return newInstance(appDispatchersProvider.get(), listenedBurstQueriesProvider.get());
  }

  /**
   * Stores the providers without calling them.
   */
  public static SqlListenedBurstStore_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<ListenedBurstQueries> listenedBurstQueriesProvider) {
    return new SqlListenedBurstStore_Factory(appDispatchersProvider, listenedBurstQueriesProvider);
  }

  /**
   * Builds the store directly from resolved values.
   */
  public static SqlListenedBurstStore newInstance(AppDispatchers appDispatchers, ListenedBurstQueries listenedBurstQueries) {
    return new SqlListenedBurstStore(appDispatchers, listenedBurstQueries);
  }
}
