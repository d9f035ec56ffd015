/*
 * Builds PlayerViewModel for dependency injection. It holds a javax.inject Provider for each of
 * the sixteen constructor parameters, in the constructor's order, and asks them for instances only
 * when get() is called. Every get() therefore constructs a new view model from whatever each
 * provider returns at that moment. create wraps the providers into a factory, and newInstance
 * calls the constructor directly with instances the caller already has.
 */
package sdk.core.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.common.preferences.UserPreferencesImpl;
import sdk.core.common.util.EventBus;
import sdk.core.common.util.ResourceProvider;
import sdk.core.common.util.UpdatablePlayerConfiguration;
import sdk.core.common.util.UrlOpener;
import sdk.core.common.util.logging.SdkEventLogger;
import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.model.AppEvent;
import sdk.core.domain.model.PlayRequestEvent;
import sdk.core.domain.usecase.AddFavoriteBurst;
import sdk.core.domain.usecase.DeleteFavoriteBurst;
import sdk.core.domain.usecase.GetShareTexts;
import sdk.core.domain.usecase.GetShareUrl;
import sdk.core.domain.usecase.ObserveSelectedKeywords;
import sdk.core.domain.usecase.ToggleKeyword;
import sdk.core.playback.BurstExoPlayer;
import sdk.core.player.share.mapper.ShareTextsToShareMenuItem;

@DaggerGenerated
public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  /**
   * Providers are stored rather than instances, so nothing is resolved while the factory is built.
   */
  private final Provider<AppDispatchers> appDispatchersProvider;

  /**
   * Supplies the PlayRequestEvent bus; eventBus2Provider below supplies the AppEvent bus. The
   * numbers only tell the two EventBus parameters apart.
   */
  private final Provider<EventBus<PlayRequestEvent>> eventBusProvider;

  private final Provider<EventBus<AppEvent>> eventBus2Provider;

  /**
   * A Provider of ResourceProvider, not the resource provider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Whether two view models share one burst player depends on how this provider is bound, not on
   * this class.
   */
  private final Provider<BurstExoPlayer> burstExoPlayerProvider;

  private final Provider<GetShareTexts> getShareTextsProvider;

  private final Provider<ShareTextsToShareMenuItem> shareTextsToShareMenuItemProvider;

  private final Provider<SdkEventLogger> sdkEventLoggerProvider;

  private final Provider<UrlOpener> urlOpenerProvider;

  private final Provider<ToggleKeyword> toggleKeywordProvider;

  /**
   * Asks for the concrete UserPreferencesImpl type, not an interface.
   */
  private final Provider<UserPreferencesImpl> userPreferencesImplProvider;

  private final Provider<AddFavoriteBurst> addFavoriteBurstProvider;

  private final Provider<DeleteFavoriteBurst> deleteFavoriteBurstProvider;

  private final Provider<ObserveSelectedKeywords> observeSelectedKeywordsProvider;

  private final Provider<GetShareUrl> getShareUrlProvider;

  /**
   * Last in the list, as in the constructor. The order of all sixteen providers must match
   * PlayerViewModel's parameters, since newInstance passes them by position.
   */
  private final Provider<UpdatablePlayerConfiguration> updatablePlayerConfigurationProvider;

  /**
   * Only stores the providers; none is called here.
   */
  public PlayerViewModel_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<EventBus<PlayRequestEvent>> eventBusProvider,
      Provider<EventBus<AppEvent>> eventBus2Provider,
      Provider<ResourceProvider> resourceProvider,
      Provider<BurstExoPlayer> burstExoPlayerProvider,
      Provider<GetShareTexts> getShareTextsProvider,
      Provider<ShareTextsToShareMenuItem> shareTextsToShareMenuItemProvider,
      Provider<SdkEventLogger> sdkEventLoggerProvider,
      Provider<UrlOpener> urlOpenerProvider,
      Provider<ToggleKeyword> toggleKeywordProvider,
      Provider<UserPreferencesImpl> userPreferencesImplProvider,
      Provider<AddFavoriteBurst> addFavoriteBurstProvider,
      Provider<DeleteFavoriteBurst> deleteFavoriteBurstProvider,
      Provider<ObserveSelectedKeywords> observeSelectedKeywordsProvider,
      Provider<GetShareUrl> getShareUrlProvider,
      Provider<UpdatablePlayerConfiguration> updatablePlayerConfigurationProvider) {
    // Plain assignments: a null provider is kept as it is and only fails when get() calls it.
    this.appDispatchersProvider = appDispatchersProvider;
    this.eventBusProvider = eventBusProvider;
    this.eventBus2Provider = eventBus2Provider;
    this.resourceProvider = resourceProvider;
    this.burstExoPlayerProvider = burstExoPlayerProvider;
    this.getShareTextsProvider = getShareTextsProvider;
    this.shareTextsToShareMenuItemProvider = shareTextsToShareMenuItemProvider;
    this.sdkEventLoggerProvider = sdkEventLoggerProvider;
    this.urlOpenerProvider = urlOpenerProvider;
    this.toggleKeywordProvider = toggleKeywordProvider;
    this.userPreferencesImplProvider = userPreferencesImplProvider;
    this.addFavoriteBurstProvider = addFavoriteBurstProvider;
    this.deleteFavoriteBurstProvider = deleteFavoriteBurstProvider;
    this.observeSelectedKeywordsProvider = observeSelectedKeywordsProvider;
    this.getShareUrlProvider = getShareUrlProvider;
    this.updatablePlayerConfigurationProvider = updatablePlayerConfigurationProvider;
  }

  /**
   * Calls each provider once, in parameter order, then hands the sixteen instances to newInstance.
   * An exception from any provider stops the build, and no instance is kept between calls.
   */
  @Override
  public PlayerViewModel get() {
    return newInstance(appDispatchersProvider.get(), eventBusProvider.get(), eventBus2Provider.get(), resourceProvider.get(), burstExoPlayerProvider.get(), getShareTextsProvider.get(), shareTextsToShareMenuItemProvider.get(), sdkEventLoggerProvider.get(), urlOpenerProvider.get(), toggleKeywordProvider.get(), userPreferencesImplProvider.get(), addFavoriteBurstProvider.get(), deleteFavoriteBurstProvider.get(), observeSelectedKeywordsProvider.get(), getShareUrlProvider.get(), updatablePlayerConfigurationProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static method.
   */
  public static PlayerViewModel_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<EventBus<PlayRequestEvent>> eventBusProvider,
      Provider<EventBus<AppEvent>> eventBus2Provider,
      Provider<ResourceProvider> resourceProvider,
      Provider<BurstExoPlayer> burstExoPlayerProvider,
      Provider<GetShareTexts> getShareTextsProvider,
      Provider<ShareTextsToShareMenuItem> shareTextsToShareMenuItemProvider,
      Provider<SdkEventLogger> sdkEventLoggerProvider,
      Provider<UrlOpener> urlOpenerProvider,
      Provider<ToggleKeyword> toggleKeywordProvider,
      Provider<UserPreferencesImpl> userPreferencesImplProvider,
      Provider<AddFavoriteBurst> addFavoriteBurstProvider,
      Provider<DeleteFavoriteBurst> deleteFavoriteBurstProvider,
      Provider<ObserveSelectedKeywords> observeSelectedKeywordsProvider,
      Provider<GetShareUrl> getShareUrlProvider,
      Provider<UpdatablePlayerConfiguration> updatablePlayerConfigurationProvider) {
    // Returns a new factory on each call; separate factories share nothing but the providers
    // passed in.
    return new PlayerViewModel_Factory(appDispatchersProvider, eventBusProvider, eventBus2Provider, resourceProvider, burstExoPlayerProvider, getShareTextsProvider, shareTextsToShareMenuItemProvider, sdkEventLoggerProvider, urlOpenerProvider, toggleKeywordProvider, userPreferencesImplProvider, addFavoriteBurstProvider, deleteFavoriteBurstProvider, observeSelectedKeywordsProvider, getShareUrlProvider, updatablePlayerConfigurationProvider);
  }

  /**
   * Lets a caller with ready instances build the view model without providers. The arguments map
   * one to one, in order, onto PlayerViewModel's constructor.
   */
  public static PlayerViewModel newInstance(AppDispatchers appDispatchers, EventBus<PlayRequestEvent> eventBus, EventBus<AppEvent> eventBus2, ResourceProvider resourceProvider, BurstExoPlayer burstExoPlayer, GetShareTexts getShareTexts, ShareTextsToShareMenuItem shareTextsToShareMenuItem, SdkEventLogger sdkEventLogger, UrlOpener urlOpener, ToggleKeyword toggleKeyword, UserPreferencesImpl userPreferencesImpl, AddFavoriteBurst addFavoriteBurst, DeleteFavoriteBurst deleteFavoriteBurst, ObserveSelectedKeywords observeSelectedKeywords, GetShareUrl getShareUrl, UpdatablePlayerConfiguration updatablePlayerConfiguration) {
    return new PlayerViewModel(appDispatchers, eventBus, eventBus2, resourceProvider, burstExoPlayer, getShareTexts, shareTextsToShareMenuItem, sdkEventLogger, urlOpener, toggleKeyword, userPreferencesImpl, addFavoriteBurst, deleteFavoriteBurst, observeSelectedKeywords, getShareUrl, updatablePlayerConfiguration);
  }
}
