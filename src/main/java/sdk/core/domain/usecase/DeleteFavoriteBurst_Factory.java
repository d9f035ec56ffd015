/*
 * Builds DeleteFavoriteBurst for Dagger from providers of its dispatchers and its favourite store.
 * get draws from both providers on every call, so each call builds a new use case. create wraps
 * the given providers in a factory, and newInstance builds the use case directly from plain
 * values.
 */
package sdk.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.repository.FavoriteBurstStore;

@DaggerGenerated
public final class DeleteFavoriteBurst_Factory implements Factory<DeleteFavoriteBurst> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<FavoriteBurstStore> favoriteBurstStoreProvider;

  public DeleteFavoriteBurst_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<FavoriteBurstStore> favoriteBurstStoreProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.favoriteBurstStoreProvider = favoriteBurstStoreProvider;
  }

  /**
   * No instance is kept, so two calls return two separate use cases.
   */
  @Override
  public DeleteFavoriteBurst get() {
    return newInstance(appDispatchersProvider.get(), favoriteBurstStoreProvider.get());
  }

  public static DeleteFavoriteBurst_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<FavoriteBurstStore> favoriteBurstStoreProvider) {
    return new DeleteFavoriteBurst_Factory(appDispatchersProvider, favoriteBurstStoreProvider);
  }

  public static DeleteFavoriteBurst newInstance(AppDispatchers appDispatchers, FavoriteBurstStore favoriteBurstStore) {
    return new DeleteFavoriteBurst(appDispatchers, favoriteBurstStore);
  }
}
