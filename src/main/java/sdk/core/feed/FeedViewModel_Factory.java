/*
 * Builds FeedViewModel from thirteen injected providers plus a SavedStateHandle given at call
 * time. It is not a Factory of FeedViewModel because the handle cannot come from the graph;
 * FeedViewModel_AssistedFactory_Impl calls get with it instead. create stores the providers, and
 * get asks each one again and passes everything through newInstance into the constructor, so every
 * call yields a new view model.
 */
package sdk.core.feed;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import sdk.core.common.util.EventBus;
import sdk.core.common.util.ResourceProvider;
import sdk.core.common.util.UrlOpener;
import sdk.core.common.util.logging.SdkEventLogger;
import sdk.core.domain.common.IdGenerator;
import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.model.AppEvent;
import sdk.core.domain.model.PlayRequestEvent;
import sdk.core.domain.model.RepositoryError;
import sdk.core.domain.usecase.AddPlayHistoryItem;
import sdk.core.domain.usecase.GetShareTexts;
import sdk.core.domain.usecase.ObserveSections;
import sdk.core.ui.section.mapper.SectionToListSection;

@DaggerGenerated
public final class FeedViewModel_Factory {
  /**
   * Supplies the dispatchers handed to BaseViewModel.
   */
  private final Provider<AppDispatchers> appDispatchersProvider;

  /**
   * The three event buses differ only by type argument. This one carries AppEvent and becomes the
   * view model's appEventBus, which receives navigations.
   */
  private final Provider<EventBus<AppEvent>> eventBusProvider;

  /**
   * Carries PlayRequestEvent, posted when a playlist card is tapped.
   */
  private final Provider<EventBus<PlayRequestEvent>> eventBus2Provider;

  /**
   * Carries RepositoryError, posted when the sections fail to load.
   */
  private final Provider<EventBus<RepositoryError>> eventBus3Provider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Supplies the sections the view model collects on creation.
   */
  private final Provider<ObserveSections> observeSectionsProvider;

  /**
   * Supplies the mapper that lays out each section by the arguments' section type.
   */
  private final Provider<SectionToListSection> sectionToListSectionProvider;

  /**
   * Supplies the logger for the playlist-selected event.
   */
  private final Provider<SdkEventLogger> sdkEventLoggerProvider;

  private final Provider<AddPlayHistoryItem> addPlayHistoryItemProvider;

  private final Provider<UrlOpener> urlOpenerProvider;

  private final Provider<GetShareTexts> getShareTextsProvider;

  /**
   * Supplies the logger that receives scroll positions and section ids.
   */
  private final Provider<ScrollEventLogger> scrollEventLoggerProvider;

  private final Provider<IdGenerator> idGeneratorProvider;

  public FeedViewModel_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<EventBus<AppEvent>> eventBusProvider,
      Provider<EventBus<PlayRequestEvent>> eventBus2Provider,
      Provider<EventBus<RepositoryError>> eventBus3Provider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ObserveSections> observeSectionsProvider,
      Provider<SectionToListSection> sectionToListSectionProvider,
      Provider<SdkEventLogger> sdkEventLoggerProvider,
      Provider<AddPlayHistoryItem> addPlayHistoryItemProvider,
      Provider<UrlOpener> urlOpenerProvider,
      Provider<GetShareTexts> getShareTextsProvider,
      Provider<ScrollEventLogger> scrollEventLoggerProvider,
      Provider<IdGenerator> idGeneratorProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.eventBusProvider = eventBusProvider;
    this.eventBus2Provider = eventBus2Provider;
    this.eventBus3Provider = eventBus3Provider;
    this.resourceProvider = resourceProvider;
    this.observeSectionsProvider = observeSectionsProvider;
    this.sectionToListSectionProvider = sectionToListSectionProvider;
    this.sdkEventLoggerProvider = sdkEventLoggerProvider;
    this.addPlayHistoryItemProvider = addPlayHistoryItemProvider;
    this.urlOpenerProvider = urlOpenerProvider;
    this.getShareTextsProvider = getShareTextsProvider;
    this.scrollEventLoggerProvider = scrollEventLoggerProvider;
    this.idGeneratorProvider = idGeneratorProvider;
  }

  /**
   * Each call reads every provider afresh; scoped providers still hand back their shared instance.
   */
  public FeedViewModel get(SavedStateHandle savedStateHandle) {
    // Arguments follow FeedViewModel's constructor order with the handle last; the three buses are
    // told apart only by their type arguments.
    return newInstance(appDispatchersProvider.get(), eventBusProvider.get(), eventBus2Provider.get(), eventBus3Provider.get(), resourceProvider.get(), observeSectionsProvider.get(), sectionToListSectionProvider.get(), sdkEventLoggerProvider.get(), addPlayHistoryItemProvider.get(), urlOpenerProvider.get(), getShareTextsProvider.get(), scrollEventLoggerProvider.get(), idGeneratorProvider.get(), savedStateHandle);
  }

  public static FeedViewModel_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<EventBus<AppEvent>> eventBusProvider,
      Provider<EventBus<PlayRequestEvent>> eventBus2Provider,
      Provider<EventBus<RepositoryError>> eventBus3Provider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ObserveSections> observeSectionsProvider,
      Provider<SectionToListSection> sectionToListSectionProvider,
      Provider<SdkEventLogger> sdkEventLoggerProvider,
      Provider<AddPlayHistoryItem> addPlayHistoryItemProvider,
      Provider<UrlOpener> urlOpenerProvider,
      Provider<GetShareTexts> getShareTextsProvider,
      Provider<ScrollEventLogger> scrollEventLoggerProvider,
      Provider<IdGenerator> idGeneratorProvider) {
    // Returns a factory of the kind FeedViewModel_AssistedFactory_Impl.create takes as its
    // delegate.
    return new FeedViewModel_Factory(appDispatchersProvider, eventBusProvider, eventBus2Provider, eventBus3Provider, resourceProvider, observeSectionsProvider, sectionToListSectionProvider, sdkEventLoggerProvider, addPlayHistoryItemProvider, urlOpenerProvider, getShareTextsProvider, scrollEventLoggerProvider, idGeneratorProvider);
  }

  public static FeedViewModel newInstance(AppDispatchers appDispatchers, EventBus<AppEvent> eventBus, EventBus<PlayRequestEvent> eventBus2, EventBus<RepositoryError> eventBus3, ResourceProvider resourceProvider, ObserveSections observeSections, SectionToListSection sectionToListSection, SdkEventLogger sdkEventLogger, AddPlayHistoryItem addPlayHistoryItem, UrlOpener urlOpener, GetShareTexts getShareTexts, ScrollEventLogger scrollEventLogger, IdGenerator idGenerator, SavedStateHandle savedStateHandle) {
    // Lets a caller that already holds every dependency build the view model without providers.
    return new FeedViewModel(appDispatchers, eventBus, eventBus2, eventBus3, resourceProvider, observeSections, sectionToListSection, sdkEventLogger, addPlayHistoryItem, urlOpener, getShareTexts, scrollEventLogger, idGenerator, savedStateHandle);
  }
}
