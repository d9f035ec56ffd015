/*
 * Builds AddPlayHistoryItem for Dagger from providers of its dispatchers and its play history
 * store. get draws from both providers on every call and returns a new use case each time. create
 * wraps the given providers, and newInstance takes plain values instead.
 */
package sdk.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.repository.PlayHistoryStore;

@DaggerGenerated
public final class AddPlayHistoryItem_Factory implements Factory<AddPlayHistoryItem> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<PlayHistoryStore> playHistoryStoreProvider;

  public AddPlayHistoryItem_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<PlayHistoryStore> playHistoryStoreProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.playHistoryStoreProvider = playHistoryStoreProvider;
  }

  /**
   * The two arguments go in constructor order: dispatchers first, then the store.
   */
  @Override
  public AddPlayHistoryItem get() {
    return newInstance(appDispatchersProvider.get(), playHistoryStoreProvider.get());
  }

  public static AddPlayHistoryItem_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<PlayHistoryStore> playHistoryStoreProvider) {
    return new AddPlayHistoryItem_Factory(appDispatchersProvider, playHistoryStoreProvider);
  }

  public static AddPlayHistoryItem newInstance(AppDispatchers appDispatchers, PlayHistoryStore playHistoryStore) {
    return new AddPlayHistoryItem(appDispatchers, playHistoryStore);
  }
}
