/*
 * Builds ObserveSections instances from providers for the dispatchers, the section repository, the
 * play history store, the favourite burst store and the listened burst store. Each get() call
 * resolves all five and hands them to the constructor in that fixed order. create only wraps the
 * providers; newInstance skips them and takes the resolved dependencies directly.
 */
package sdk.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.repository.FavoriteBurstStore;
import sdk.core.domain.repository.ListenedBurstStore;
import sdk.core.domain.repository.PlayHistoryStore;
import sdk.core.domain.repository.SectionRepository;

@DaggerGenerated
public final class ObserveSections_Factory implements Factory<ObserveSections> {
  /**
   * The five provider fields stay unresolved until get() runs, so building the factory creates no
   * repository or store.
   */
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<SectionRepository> sectionRepositoryProvider;

  /**
   * The history store feeds the recently played section.
   */
  private final Provider<PlayHistoryStore> playHistoryStoreProvider;

  /**
   * The favourite store feeds the favourites section.
   */
  private final Provider<FavoriteBurstStore> favoriteBurstStoreProvider;

  /**
   * The listened store supplies the ids that mark favourites heard to their end.
   */
  private final Provider<ListenedBurstStore> listenedBurstStoreProvider;

  public ObserveSections_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<SectionRepository> sectionRepositoryProvider,
      Provider<PlayHistoryStore> playHistoryStoreProvider,
      Provider<FavoriteBurstStore> favoriteBurstStoreProvider,
      Provider<ListenedBurstStore> listenedBurstStoreProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.sectionRepositoryProvider = sectionRepositoryProvider;
    this.playHistoryStoreProvider = playHistoryStoreProvider;
    this.favoriteBurstStoreProvider = favoriteBurstStoreProvider;
    this.listenedBurstStoreProvider = listenedBurstStoreProvider;
  }

  @Override
  public ObserveSections get() {
    // Each call yields a new ObserveSections. Whether its stores are shared with other instances
    // depends on the providers, and the argument order must match the constructor's.
    return newInstance(appDispatchersProvider.get(), sectionRepositoryProvider.get(), playHistoryStoreProvider.get(), favoriteBurstStoreProvider.get(), listenedBurstStoreProvider.get());
  }

  /**
   * No provider is resolved here; resolution waits for get().
   */
  public static ObserveSections_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<SectionRepository> sectionRepositoryProvider,
      Provider<PlayHistoryStore> playHistoryStoreProvider,
      Provider<FavoriteBurstStore> favoriteBurstStoreProvider,
      Provider<ListenedBurstStore> listenedBurstStoreProvider) {
    return new ObserveSections_Factory(appDispatchersProvider, sectionRepositoryProvider, playHistoryStoreProvider, favoriteBurstStoreProvider, listenedBurstStoreProvider);
  }

  /**
   * Direct construction when all five dependencies are already resolved.
   */
  public static ObserveSections newInstance(AppDispatchers appDispatchers, SectionRepository sectionRepository, PlayHistoryStore playHistoryStore, FavoriteBurstStore favoriteBurstStore, ListenedBurstStore listenedBurstStore) {
    return new ObserveSections(appDispatchers, sectionRepository, playHistoryStore, favoriteBurstStore, listenedBurstStore);
  }
}
