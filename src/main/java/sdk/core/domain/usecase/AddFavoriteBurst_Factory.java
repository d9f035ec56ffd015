/*
 * Builds AddFavoriteBurst for Dagger from providers of its dispatchers and its favourite store.
 * get asks both providers for a value on every call, so each call builds a new use case. create
 * wraps the given providers in a new factory, and newInstance builds the use case directly from
 * plain values.
 */
package sdk.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.repository.FavoriteBurstStore;

@DaggerGenerated
public final class AddFavoriteBurst_Factory implements Factory<AddFavoriteBurst> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<FavoriteBurstStore> favoriteBurstStoreProvider;

  public AddFavoriteBurst_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<FavoriteBurstStore> favoriteBurstStoreProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.favoriteBurstStoreProvider = favoriteBurstStoreProvider;
  }

  /**
   * No instance is kept here; whether the providers return the same objects each time is up to
   * them.
   */
  @Override
  public AddFavoriteBurst get() {
    return newInstance(appDispatchersProvider.get(), favoriteBurstStoreProvider.get());
  }

  public static AddFavoriteBurst_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<FavoriteBurstStore> favoriteBurstStoreProvider) {
    return new AddFavoriteBurst_Factory(appDispatchersProvider, favoriteBurstStoreProvider);
  }

  public static AddFavoriteBurst newInstance(AppDispatchers appDispatchers, FavoriteBurstStore favoriteBurstStore) {
    return new AddFavoriteBurst(appDispatchers, favoriteBurstStore);
  }
}
