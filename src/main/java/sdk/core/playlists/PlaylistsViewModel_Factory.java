/*
 * Builds PlaylistsViewModel instances from thirteen injected Providers plus a SavedStateHandle
 * that the caller supplies for each instance. The constructor and create only hold the providers.
 * Nothing is resolved until get, which pulls one value from each provider and hands them, with the
 * handle, to newInstance. newInstance is the single place that calls the PlaylistsViewModel
 * constructor. A change to that constructor's parameters must therefore be mirrored in the fields,
 * in both constructor-style signatures and in the get call.
 * PlaylistsViewModel_AssistedFactory_Impl reaches this class through get.
 */
package sdk.core.playlists;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import sdk.core.common.util.EventBus;
import sdk.core.common.util.ResourceProvider;
import sdk.core.common.util.UrlOpener;
import sdk.core.common.util.logging.SdkEventLogger;
import sdk.core.common.util.navigation.StackSizeProvider;
import sdk.core.domain.common.IdGenerator;
import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.model.AppEvent;
import sdk.core.domain.model.PlayRequestEvent;
import sdk.core.domain.model.RepositoryError;
import sdk.core.domain.usecase.AddPlayHistoryItem;
import sdk.core.domain.usecase.GetSection;
import sdk.core.domain.usecase.GetShareTexts;
import sdk.core.ui.section.mapper.SectionToSectionItems;

/**
 * Holds providers rather than values, so a dependency that cannot be built yet only fails when get
 * is called.
 */
@DaggerGenerated
public final class PlaylistsViewModel_Factory {
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<StackSizeProvider> stackSizeProvider;

  /**
   * Three EventBus providers follow, told apart only by their type argument: PlayRequestEvent,
   * AppEvent and RepositoryError. Their positions must stay aligned with the matching
   * PlaylistsViewModel constructor parameters.
   */
  private final Provider<EventBus<PlayRequestEvent>> eventBusProvider;

  private final Provider<EventBus<AppEvent>> eventBus2Provider;

  private final Provider<EventBus<RepositoryError>> eventBus3Provider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetSection> getSectionProvider;

  private final Provider<SectionToSectionItems> sectionToSectionItemsProvider;

  private final Provider<UrlOpener> urlOpenerProvider;

  private final Provider<SdkEventLogger> sdkEventLoggerProvider;

  private final Provider<GetShareTexts> getShareTextsProvider;

  private final Provider<AddPlayHistoryItem> addPlayHistoryItemProvider;

  private final Provider<IdGenerator> idGeneratorProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public PlaylistsViewModel_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<StackSizeProvider> stackSizeProvider,
      Provider<EventBus<PlayRequestEvent>> eventBusProvider,
      Provider<EventBus<AppEvent>> eventBus2Provider,
      Provider<EventBus<RepositoryError>> eventBus3Provider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetSection> getSectionProvider,
      Provider<SectionToSectionItems> sectionToSectionItemsProvider,
      Provider<UrlOpener> urlOpenerProvider,
      Provider<SdkEventLogger> sdkEventLoggerProvider,
      Provider<GetShareTexts> getShareTextsProvider,
      Provider<AddPlayHistoryItem> addPlayHistoryItemProvider,
      Provider<IdGenerator> idGeneratorProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.stackSizeProvider = stackSizeProvider;
    this.eventBusProvider = eventBusProvider;
    this.eventBus2Provider = eventBus2Provider;
    this.eventBus3Provider = eventBus3Provider;
    this.resourceProvider = resourceProvider;
    this.getSectionProvider = getSectionProvider;
    this.sectionToSectionItemsProvider = sectionToSectionItemsProvider;
    this.urlOpenerProvider = urlOpenerProvider;
    this.sdkEventLoggerProvider = sdkEventLoggerProvider;
    this.getShareTextsProvider = getShareTextsProvider;
    this.addPlayHistoryItemProvider = addPlayHistoryItemProvider;
    this.idGeneratorProvider = idGeneratorProvider;
  }

  /**
   * Calls every provider's get anew on each call, in the same order as the newInstance parameters,
   * and passes the caller's savedStateHandle last. Each call therefore yields a new ViewModel. An
   * exception from any provider stops the construction and reaches the caller.
   */
  public PlaylistsViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(appDispatchersProvider.get(), stackSizeProvider.get(), eventBusProvider.get(), eventBus2Provider.get(), eventBus3Provider.get(), resourceProvider.get(), getSectionProvider.get(), sectionToSectionItemsProvider.get(), urlOpenerProvider.get(), sdkEventLoggerProvider.get(), getShareTextsProvider.get(), addPlayHistoryItemProvider.get(), idGeneratorProvider.get(), savedStateHandle);
  }

  /**
   * Equivalent to the constructor, exposed as a static method. It also stores the providers
   * without resolving them.
   */
  public static PlaylistsViewModel_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<StackSizeProvider> stackSizeProvider,
      Provider<EventBus<PlayRequestEvent>> eventBusProvider,
      Provider<EventBus<AppEvent>> eventBus2Provider,
      Provider<EventBus<RepositoryError>> eventBus3Provider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetSection> getSectionProvider,
      Provider<SectionToSectionItems> sectionToSectionItemsProvider,
      Provider<UrlOpener> urlOpenerProvider,
      Provider<SdkEventLogger> sdkEventLoggerProvider,
      Provider<GetShareTexts> getShareTextsProvider,
      Provider<AddPlayHistoryItem> addPlayHistoryItemProvider,
      Provider<IdGenerator> idGeneratorProvider) {
    return new PlaylistsViewModel_Factory(appDispatchersProvider, stackSizeProvider, eventBusProvider, eventBus2Provider, eventBus3Provider, resourceProvider, getSectionProvider, sectionToSectionItemsProvider, urlOpenerProvider, sdkEventLoggerProvider, getShareTextsProvider, addPlayHistoryItemProvider, idGeneratorProvider);
  }

  /**
   * Takes already-resolved dependencies and forwards them positionally to the PlaylistsViewModel
   * constructor, with the handle last. get is its caller here.
   */
  public static PlaylistsViewModel newInstance(AppDispatchers appDispatchers, StackSizeProvider stackSizeProvider, EventBus<PlayRequestEvent> eventBus, EventBus<AppEvent> eventBus2, EventBus<RepositoryError> eventBus3, ResourceProvider resourceProvider, GetSection getSection, SectionToSectionItems sectionToSectionItems, UrlOpener urlOpener, SdkEventLogger sdkEventLogger, GetShareTexts getShareTexts, AddPlayHistoryItem addPlayHistoryItem, IdGenerator idGenerator, SavedStateHandle savedStateHandle) {
    return new PlaylistsViewModel(appDispatchers, stackSizeProvider, eventBus, eventBus2, eventBus3, resourceProvider, getSection, sectionToSectionItems, urlOpener, sdkEventLogger, getShareTexts, addPlayHistoryItem, idGenerator, savedStateHandle);
  }
}
