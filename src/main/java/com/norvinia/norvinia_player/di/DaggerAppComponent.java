/*
 * Builds and holds the app's Dagger object graph: the private constructor wires provider fields in
 * two passes, and later calls to inject or to the nested subcomponent factories hand out objects
 * from that graph. Scoped providers (DoubleCheck, SingleCheck) keep one shared instance per
 * component, while the private helper methods and unscoped factories build new objects on every
 * call. Activities, fragments, services and MiniPlayer reach the graph through a
 * DispatchingAndroidInjector that maps each class to a nested subcomponent factory, whose inject
 * method fills that instance's fields. Dependency loops around BurstExoPlayer, ExoPlayer and the
 * floating player manager are closed with DelegateFactory placeholders that initialize creates and
 * initialize2 fills, so initialize must run first and no provider is read until the constructor
 * has returned.
 */
package com.norvinia.norvinia_player.di;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.norvinia.norvinia_player.NorviniaDependencies;
import com.norvinia.norvinia_player.NorviniaDependencies_MembersInjector;
import com.norvinia.norvinia_player.ConfigurationToExperienceMapper;
import com.norvinia.norvinia_player.MediaItemsPreparer;
import com.norvinia.norvinia_player.MiniPlayer;
import com.norvinia.norvinia_player.MiniPlayerViewModel;
import com.norvinia.norvinia_player.MiniPlayerViewModel_Factory;
import com.norvinia.norvinia_player.MiniPlayer_MembersInjector;
import com.norvinia.norvinia_player.PlayerActivity;
import com.norvinia.norvinia_player.PlayerActivity_MembersInjector;
import com.norvinia.norvinia_player.di.modules.AppConfigurationModule_ProvideAppBuildConfigFactory;
import com.norvinia.norvinia_player.di.modules.AppConfigurationModule_ProvidesAppConfigurationFactory;
import com.norvinia.norvinia_player.di.modules.InterceptorsModule_ProvideInterceptorsFactory;
import com.norvinia.norvinia_player.home.HomeActivity;
import com.norvinia.norvinia_player.home.HomeActivity_MembersInjector;
import com.norvinia.norvinia_player.home.HomeNavigationController;
import com.norvinia.norvinia_player.home.HomeNavigationController_Factory;
import com.norvinia.norvinia_player.home.UpdatableNavigationStackSizeProvider;
import com.norvinia.norvinia_player.home.UpdatableNavigationStackSizeProvider_Factory;
import com.norvinia.media.MusicService;
import com.norvinia.media.download.MusicDownloadService;
import com.norvinia.media.session_connection.MediaSessionConnection;
import com.norvinia.media.session_connection.MediaSessionConnection_Factory;
import com.norvinia.player.MiniPlayerFragment;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.common.collect.ImmutableMap;
import com.squareup.sqldelight.db.SqlDriver;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import db.FavoriteBurstQueries;
import db.ListenedBurstQueries;
import db.PlayHistoryQueries;
import db.PlaylistRequestQueries;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import sdk.core.common.di.AppModule_ProvideAppEventBusFactory;
import sdk.core.common.di.AppModule_ProvideApplicationScopeFactory;
import sdk.core.common.di.AppModule_ProvideCoroutineDispatchersFactory;
import sdk.core.common.di.AppModule_ProvidePlayRequestEventBusFactory;
import sdk.core.common.di.AppModule_ProvideRepositoryErrorEventBusFactory;
import sdk.core.common.di.AssistedSavedStateViewModelFactory;
import sdk.core.common.di.InjectingSavedStateViewModelFactory;
import sdk.core.common.di.InjectingSavedStateViewModelFactory_Factory;
import sdk.core.common.di.preferences.PreferencesModule_ProvideAppPreferencesFactory;
import sdk.core.common.location.DeviceLocationSource;
import sdk.core.common.media.mapper.BurstToMediaItem;
import sdk.core.common.media.mapper.BurstToMediaItem_Factory;
import sdk.core.common.preferences.IntroSharedPreferences;
import sdk.core.common.preferences.IntroSharedPreferences_Factory;
import sdk.core.common.preferences.UserPreferencesImpl;
import sdk.core.common.preferences.UserPreferencesImpl_Factory;
import sdk.core.common.util.ColorMapper;
import sdk.core.common.util.ColorMapper_Factory;
import sdk.core.common.util.DeviceInfo;
import sdk.core.common.util.DeviceInfo_Factory;
import sdk.core.common.util.EnvironmentChecker;
import sdk.core.common.util.EnvironmentChecker_Factory;
import sdk.core.common.util.EventBus;
import sdk.core.common.util.HostViewModel;
import sdk.core.common.util.HostViewModel_Factory;
import sdk.core.common.util.ImageDownloader;
import sdk.core.common.util.ImageDownloader_Factory;
import sdk.core.common.util.NetworkTypeProvider;
import sdk.core.common.util.NetworkTypeProvider_Factory;
import sdk.core.common.util.NotificationManager;
import sdk.core.common.util.ResourceProvider;
import sdk.core.common.util.ResourceProvider_Factory;
import sdk.core.common.util.TopActivityProvider;
import sdk.core.common.util.TopActivityProvider_Factory;
import sdk.core.common.util.UiModeRequestSource;
import sdk.core.common.util.UiModeRequestSource_Factory;
import sdk.core.common.util.UpdatablePlayerConfiguration;
import sdk.core.common.util.UpdatablePlayerConfiguration_Factory;
import sdk.core.common.util.UrlOpener;
import sdk.core.common.util.UrlOpener_Factory;
import sdk.core.common.util.locale.LocaleProvider;
import sdk.core.common.util.logging.SdkEventLogger;
import sdk.core.common.util.logging.SdkEventLogger_Factory;
import sdk.core.common.util.navigation.AppNavigator;
import sdk.core.common.util.navigation.AppNavigator_Factory;
import sdk.core.common.util.time.TimeSource;
import sdk.core.common.util.time.TimeSource_Factory;
import sdk.core.common.util.visibility.ActivityBasedAppVisibilityProvider;
import sdk.core.common.util.visibility.ActivityBasedAppVisibilityProvider_Factory;
import sdk.core.data.api.ApAiRouterApi;
import sdk.core.data.api.NorviniaApi;
import sdk.core.data.api.NorviniaSapi;
import sdk.core.data.api.NorviniaV2Api;
import sdk.core.data.api.DownloadOnlyInterceptor;
import sdk.core.data.api.DownloadOnlyInterceptor_Factory;
import sdk.core.data.network.NetworkModule_ProvideApAiRouterApiFactory;
import sdk.core.data.network.NetworkModule_ProvideNorviniaApiFactory;
import sdk.core.data.network.NetworkModule_ProvideNorviniaSapiFactory;
import sdk.core.data.network.NetworkModule_ProvideNorviniaV2ApiFactory;
import sdk.core.data.network.NetworkModule_ProvideBaseOkHttpClientFactory;
import sdk.core.data.network.NetworkModule_ProvideDownloadOnlyOkHttpClientFactory;
import sdk.core.data.network.NetworkModule_ProvideJsonFactory;
import sdk.core.data.network.NetworkModule_ProvideRetrofitEventOkHttpClientFactory;
import sdk.core.data.network.NetworkModule_ProvideRetrofitOkHttpClientFactory;
import sdk.core.data.repository.RetrofitRunner;
import sdk.core.data.repository.RetrofitRunner_Factory;
import sdk.core.data.repository.burst.BurstShareUrlCache;
import sdk.core.data.repository.burst.BurstShareUrlCache_Factory;
import sdk.core.data.repository.burst.BurstUrlRetrofitRepository;
import sdk.core.data.repository.burst.BurstUrlRetrofitRepository_Factory;
import sdk.core.data.repository.burst.mapper.ShareUrlResponseToShareUrl_Factory;
import sdk.core.data.repository.experience.ExperienceRetrofitRepository;
import sdk.core.data.repository.experience.ExperienceRetrofitRepository_Factory;
import sdk.core.data.repository.experience.mapper.ExperienceElementMapper;
import sdk.core.data.repository.experience.mapper.ExperienceElementMapper_Factory;
import sdk.core.data.repository.experience.mapper.SdkErrorToErrorRequest;
import sdk.core.data.repository.experience.mapper.SdkErrorToErrorRequest_Factory;
import sdk.core.data.repository.experience.mapper.UserExperienceResponseToExperience;
import sdk.core.data.repository.experience.mapper.UserExperienceResponseToExperience_Factory;
import sdk.core.data.repository.location.LocationCachedRepository;
import sdk.core.data.repository.playlist.PlaylistRetrofitRepository;
import sdk.core.data.repository.playlist.PlaylistRetrofitRepository_Factory;
import sdk.core.data.repository.playlist.VoiceSearchEndpoint;
import sdk.core.data.repository.playlist.VoiceSearchEndpoint_Factory;
import sdk.core.data.repository.playlist.mapper.BurstMediaResponseMapper_Factory;
import sdk.core.data.repository.playlist.mapper.BurstResponseToBurst;
import sdk.core.data.repository.playlist.mapper.BurstResponseToBurst_Factory;
import sdk.core.data.repository.playlist.mapper.PlaylistResponseToPlaylistInfoMapper;
import sdk.core.data.repository.playlist.mapper.PlaylistResponseToPlaylistInfoMapper_Factory;
import sdk.core.data.repository.playlist.mapper.PlaylistsResponseMapper_Factory;
import sdk.core.data.repository.playlist.mapper.StreamUrlCreator;
import sdk.core.data.repository.playlist.mapper.StreamUrlCreator_Factory;
import sdk.core.data.repository.playlist.mapper.TopStoryResponseToPlaylist;
import sdk.core.data.repository.playlist.mapper.TopStoryResponseToPlaylist_Factory;
import sdk.core.data.repository.playlist.mapper.UserPlaylistResponseMapper_Factory;
import sdk.core.data.repository.section.PlaylistsResponseCache;
import sdk.core.data.repository.section.PlaylistsResponseCache_Factory;
import sdk.core.data.repository.section.SectionCache;
import sdk.core.data.repository.section.SectionCache_Factory;
import sdk.core.data.repository.section.SectionRetrofitRepository;
import sdk.core.data.repository.section.SectionRetrofitRepository_Factory;
import sdk.core.data.repository.section.mapper.ImageUrlMapper;
import sdk.core.data.repository.section.mapper.ImageUrlMapper_Factory;
import sdk.core.data.repository.section.mapper.ItemResponseToSectionItem;
import sdk.core.data.repository.section.mapper.ItemResponseToSectionItem_Factory;
import sdk.core.data.repository.section.mapper.SectionResponseToSection;
import sdk.core.data.repository.section.mapper.SectionResponseToSection_Factory;
import sdk.core.data.repository.section.mapper.SectionsResponseToSections;
import sdk.core.data.repository.section.mapper.SectionsResponseToSections_Factory;
import sdk.core.data.repository.settings.AppSettingsCachedRepository;
import sdk.core.data.repository.settings.AppSettingsCachedRepository_Factory;
import sdk.core.data.repository.settings.PreferenceImageCache;
import sdk.core.data.repository.settings.PreferenceImageCache_Factory;
import sdk.core.data.repository.settings.mapper.AppSettingsResponseToAppSettings_Factory;
import sdk.core.data.repository.user.UserRetrofitRepository;
import sdk.core.data.repository.user.UserRetrofitRepository_Factory;
import sdk.core.data.repository.user.mapper.AdvertisementResponseMapper_Factory;
import sdk.core.data.repository.user.mapper.EventTimeFormatter_Factory;
import sdk.core.data.repository.user.mapper.InterestCategoryToPreferenceRequestResponse;
import sdk.core.data.repository.user.mapper.InterestCategoryToPreferenceRequestResponse_Factory;
import sdk.core.data.repository.user.mapper.InterestImageMapper_Factory;
import sdk.core.data.repository.user.mapper.InterestKeywordMapper_Factory;
import sdk.core.data.repository.user.mapper.InterestSettingsToUserPreferenceRequestResponse;
import sdk.core.data.repository.user.mapper.InterestSettingsToUserPreferenceRequestResponse_Factory;
import sdk.core.data.repository.user.mapper.PlayerEventToEventRequest;
import sdk.core.data.repository.user.mapper.PlayerEventToEventRequest_Factory;
import sdk.core.data.repository.user.mapper.PostUserPreferenceResponseToInterestSettings;
import sdk.core.data.repository.user.mapper.PostUserPreferenceResponseToInterestSettings_Factory;
import sdk.core.data.repository.user.mapper.PreferenceRequestResponseToInterestCategory;
import sdk.core.data.repository.user.mapper.PreferenceRequestResponseToInterestCategory_Factory;
import sdk.core.data.repository.user.mapper.UserPreferenceRequestResponseToInterestSettings;
import sdk.core.data.repository.user.mapper.UserPreferenceRequestResponseToInterestSettings_Factory;
import sdk.core.data.repository.user.mapper.UserResponseMapper_Factory;
import sdk.core.domain.common.AppSessionId;
import sdk.core.domain.common.AppSessionId_Factory;
import sdk.core.domain.common.ConnectivityChecker_Factory;
import sdk.core.domain.common.HttpClient;
import sdk.core.domain.common.HttpClient_Factory;
import sdk.core.domain.common.IdGenerator;
import sdk.core.domain.common.IdGenerator_Factory;
import sdk.core.domain.common.SdkInfoProvider;
import sdk.core.domain.common.SdkInfoProvider_Factory;
import sdk.core.domain.common.TimestampProvider;
import sdk.core.domain.common.TimestampProvider_Factory;
import sdk.core.domain.model.AppConfiguration;
import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.model.AppEvent;
import sdk.core.domain.model.PlayRequestEvent;
import sdk.core.domain.model.RepositoryError;
import sdk.core.domain.usecase.AddFavoriteBurst;
import sdk.core.domain.usecase.AddFavoriteBurst_Factory;
import sdk.core.domain.usecase.AddKeyword;
import sdk.core.domain.usecase.AddKeyword_Factory;
import sdk.core.domain.usecase.AddListenedBurst;
import sdk.core.domain.usecase.AddPlayHistoryItem;
import sdk.core.domain.usecase.AddPlayHistoryItem_Factory;
import sdk.core.domain.usecase.DeleteFavoriteBurst;
import sdk.core.domain.usecase.DeleteFavoriteBurst_Factory;
import sdk.core.domain.usecase.DeleteKeyword;
import sdk.core.domain.usecase.DeleteKeyword_Factory;
import sdk.core.domain.usecase.FilterListenedBursts;
import sdk.core.domain.usecase.GetAdvertisementUrl;
import sdk.core.domain.usecase.GetAdvertisementUrl_Factory;
import sdk.core.domain.usecase.GetExperience;
import sdk.core.domain.usecase.GetLocation;
import sdk.core.domain.usecase.GetPlaylist;
import sdk.core.domain.usecase.GetSection;
import sdk.core.domain.usecase.GetSection_Factory;
import sdk.core.domain.usecase.GetSections;
import sdk.core.domain.usecase.GetShareTexts;
import sdk.core.domain.usecase.GetShareTexts_Factory;
import sdk.core.domain.usecase.GetShareUrl;
import sdk.core.domain.usecase.GetShareUrl_Factory;
import sdk.core.domain.usecase.GetUser;
import sdk.core.domain.usecase.GetUserForPlaylist;
import sdk.core.domain.usecase.GetUser_Factory;
import sdk.core.domain.usecase.NotifyPlayedUri;
import sdk.core.domain.usecase.ObservePlaylist;
import sdk.core.domain.usecase.ObservePlaylist_Factory;
import sdk.core.domain.usecase.ObserveSections;
import sdk.core.domain.usecase.ObserveSections_Factory;
import sdk.core.domain.usecase.ObserveSelectedKeywords;
import sdk.core.domain.usecase.ObserveSelectedKeywords_Factory;
import sdk.core.domain.usecase.PostAdvertisementEvent;
import sdk.core.domain.usecase.PostAdvertisementEvent_Factory;
import sdk.core.domain.usecase.PostPlayerEvent;
import sdk.core.domain.usecase.PostPlayerEvent_Factory;
import sdk.core.domain.usecase.PostSdkError;
import sdk.core.domain.usecase.PostSdkError_Factory;
import sdk.core.domain.usecase.RefreshInterestSettings;
import sdk.core.domain.usecase.RegisterUser;
import sdk.core.domain.usecase.RegisterUser_Factory;
import sdk.core.domain.usecase.ToggleKeyword;
import sdk.core.domain.usecase.ToggleKeyword_Factory;
import sdk.core.feed.FeedFragment;
import sdk.core.feed.FeedFragmentSubcomponent;
import sdk.core.feed.FeedViewModel;
import sdk.core.feed.FeedViewModel_AssistedFactory_Impl;
import sdk.core.feed.FeedViewModel_Factory;
import sdk.core.feed.ScrollEventLogger;
import sdk.core.feed.ScrollEventLogger_Factory;
import sdk.core.floating.FloatingPlayerManager;
import sdk.core.floating.FloatingPlayerManager_Factory;
import sdk.core.floating.FloatingPlayerViewModel;
import sdk.core.floating.FloatingPlayerViewModel_Factory;
import sdk.core.floating.vibration.Vibrator;
import sdk.core.floating.vibration.Vibrator_Factory;
import sdk.core.playback.AdState;
import sdk.core.playback.AdState_Factory;
import sdk.core.playback.AdUriResolver;
import sdk.core.playback.AdUriResolver_Factory;
import sdk.core.playback.AdvertisementManager;
import sdk.core.playback.AdvertisementManager_Factory;
import sdk.core.playback.BurstExoPlayer;
import sdk.core.playback.BurstExoPlayer_Factory;
import sdk.core.playback.BurstSource;
import sdk.core.playback.ListenedMediaObserver;
import sdk.core.playback.ListenedMediaObserver_Factory_Factory;
import sdk.core.playback.MediaPlayer;
import sdk.core.playback.MediaPlayer_Factory;
import sdk.core.playback.MusicDownloadServiceSubcomponent;
import sdk.core.playback.MusicPlaybackPreparer;
import sdk.core.playback.MusicServiceSubcomponent;
import sdk.core.playback.NotificationBuilder;
import sdk.core.playback.PlaybackModule_ProvideAnalyticsCollectorFactory;
import sdk.core.playback.PlaybackModule_ProvideComponentNameFactory;
import sdk.core.playback.PlaybackModule_ProvideExoPlayerFactory;
import sdk.core.playback.download.BurstCacheCleaner;
import sdk.core.playback.download.BurstCacheCleaner_Factory;
import sdk.core.playback.download.BurstDownloader;
import sdk.core.playback.download.BurstDownloader_Factory;
import sdk.core.playback.download.DownloadModule_ProvideDownloadCacheFactory;
import sdk.core.playback.download.DownloadModule_ProvideDownloadManagerFactory;
import sdk.core.playback.download.DownloadModule_ProvideExoPlayerDatabaseFactory;
import sdk.core.playback.download.DownloadModule_ProvideMediaSourceFactoryFactory;
import sdk.core.playback.download.DownloadTracker;
import sdk.core.playback.download.DownloadTracker_Factory;
import sdk.core.playback.events.PlayerEventFlow;
import sdk.core.playback.events.PlayerEventFlow_Factory;
import sdk.core.playback.mapper.MediaItemToExoPlayerMediaItemMapper;
import sdk.core.playback.mapper.MediaItemToExoPlayerMediaItemMapper_Factory;
import sdk.core.playback.mapper.MediaItemToMediaMetadataCompat;
import sdk.core.playback.mapper.MediaItemToMediaMetadataCompat_Factory;
import sdk.core.playback.mapper.PlaybackRequestMapper;
import sdk.core.playback.mapper.SectionToMediaItem;
import sdk.core.playback.mapper.TopMenuCategoryToMediaItem;
import sdk.core.playback.notification.ExoPlayerMessageSetter;
import sdk.core.playback.notification.ExoPlayerMessageSetter_Factory;
import sdk.core.playback.notification.PlaybackNotificationController;
import sdk.core.playback.notification.PlaybackNotificationController_Factory;
import sdk.core.player.FullPlayerFragment;
import sdk.core.player.FullPlayerFragmentSubcomponent;
import sdk.core.player.MiniPlayerFragmentSubcomponent;
import sdk.core.player.PlayerContainerViewModel;
import sdk.core.player.PlayerContainerViewModel_Factory;
import sdk.core.player.PlayerFragment;
import sdk.core.player.PlayerFragmentSubcomponent;
import sdk.core.player.PlayerViewModel;
import sdk.core.player.PlayerViewModel_Factory;
import sdk.core.player.share.mapper.ShareTextsToShareMenuItem;
import sdk.core.player.share.mapper.ShareTextsToShareMenuItem_Factory;
import sdk.core.playlists.PlaylistsFragment;
import sdk.core.playlists.PlaylistsFragmentSubcomponent;
import sdk.core.playlists.PlaylistsViewModel;
import sdk.core.playlists.PlaylistsViewModel_AssistedFactory_Impl;
import sdk.core.playlists.PlaylistsViewModel_Factory;
import sdk.core.storage.Database;
import sdk.core.storage.SqlFavoriteBurstStore;
import sdk.core.storage.SqlFavoriteBurstStore_Factory;
import sdk.core.storage.SqlListenedBurstStore;
import sdk.core.storage.SqlListenedBurstStore_Factory;
import sdk.core.storage.SqlPlayHistoryStore;
import sdk.core.storage.SqlPlayHistoryStore_Factory;
import sdk.core.storage.adapter.FavoriteBurstAdapter_Factory;
import sdk.core.storage.adapter.ListenedBurstAdapter_Factory;
import sdk.core.storage.di.DatabaseModule_ProvideDatabaseFactory;
import sdk.core.storage.di.DatabaseModule_ProvideSqlDriverFactory;
import sdk.core.storage.di.DatabaseModule_ProvidesFavoriteBurstQueriesFactory;
import sdk.core.storage.di.DatabaseModule_ProvidesListenedBurstQueriesFactory;
import sdk.core.storage.di.DatabaseModule_ProvidesPlayHistoryQueriesFactory;
import sdk.core.storage.di.DatabaseModule_ProvidesPlaylistRequestQueriesFactory;
import sdk.core.ui.section.mapper.BurstItemMapper_Factory;
import sdk.core.ui.section.mapper.HorizontalCarouselItemMapper_Factory;
import sdk.core.ui.section.mapper.ListItemMapper_Factory;
import sdk.core.ui.section.mapper.PlaylistItemMapper_Factory;
import sdk.core.ui.section.mapper.RoundedCarouselItemMapper_Factory;
import sdk.core.ui.section.mapper.SectionToHorizontalCarouselItems;
import sdk.core.ui.section.mapper.SectionToHorizontalCarouselItems_Factory;
import sdk.core.ui.section.mapper.SectionToListSection;
import sdk.core.ui.section.mapper.SectionToListSection_Factory;
import sdk.core.ui.section.mapper.SectionToRoundedCarouselItems;
import sdk.core.ui.section.mapper.SectionToRoundedCarouselItems_Factory;
import sdk.core.ui.section.mapper.SectionToSectionItems;
import sdk.core.ui.section.mapper.SectionToSectionItems_Factory;

/**
 * Implements AppComponent; instances come only from the nested Factory, so the context is
 * null-checked before any wiring runs. The provider fields are written only inside initialize and
 * initialize2 and never reassigned afterwards. The nested subcomponent classes reach them through
 * DaggerAppComponent.this, so every injected activity, fragment and service draws from this one
 * graph and its singletons.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Unscoped factory over topActivityProvider; in the wiring its only reader is
   * PostPlayerEvent_Factory, which therefore gets a new visibility provider each time it builds.
   * The method of the same name below serves the direct-construction path.
   */
  private Provider<ActivityBasedAppVisibilityProvider> activityBasedAppVisibilityProvider;

  /**
   * Unscoped, built in initialize from topActivityProvider and the floating-manager placeholder,
   * so it only has a manager to hand out once initialize2 has set that placeholder's target.
   */
  private Provider<ActivityBasedPlayerTypeProvider> activityBasedPlayerTypeProvider;

  private Provider<AdState> adStateProvider;

  private Provider<AdUriResolver> adUriResolverProvider;

  private Provider<AddFavoriteBurst> addFavoriteBurstProvider;

  private Provider<AddKeyword> addKeywordProvider;

  private Provider<AddPlayHistoryItem> addPlayHistoryItemProvider;

  private Provider<AdvertisementManager> advertisementManagerProvider;

  /**
   * Unscoped; it sits on PostSdkError_Factory, which in turn sits on the unscoped
   * ExperienceRetrofitRepository_Factory, so each logger obtained here comes with its own
   * repository chain. SqlFavoriteBurstStore_Factory and BurstResponseToBurst_Factory read it.
   */
  private Provider<ApiNonFatalExceptionLogger> apiNonFatalExceptionLoggerProvider;

  /**
   * DoubleCheck, so one session id object exists for the component's lifetime; PostPlayerEvent
   * receives that same instance whether built through its factory or through postPlayerEvent().
   */
  private Provider<AppSessionId> appSessionIdProvider;

  private Provider<AppSettingsCachedRepository> appSettingsCachedRepositoryProvider;

  /**
   * InstanceFactory around the constructor's context; it returns that same object on every get(),
   * the one also stored in applicationContext.
   */
  private Provider<Context> applicationContextProvider;

  private Provider<BurstCacheCleaner> burstCacheCleanerProvider;

  private Provider<BurstDownloader> burstDownloaderProvider;

  /**
   * Starts as an empty DelegateFactory so AdvertisementManager, AdUriResolver and the media source
   * factory can be wired before BurstExoPlayer exists; initialize2 gives it a DoubleCheck target,
   * after which every reader shares one BurstExoPlayer.
   */
  private Provider<BurstExoPlayer> burstExoPlayerProvider;

  private Provider<BurstResponseToBurst> burstResponseToBurstProvider;

  private Provider<BurstShareUrlCache> burstShareUrlCacheProvider;

  private Provider<BurstToMediaItem> burstToMediaItemProvider;

  private Provider<BurstUrlRetrofitRepository> burstUrlRetrofitRepositoryProvider;

  private Provider<DeleteFavoriteBurst> deleteFavoriteBurstProvider;

  private Provider<DeleteKeyword> deleteKeywordProvider;

  private Provider<DownloadOnlyInterceptor> downloadOnlyInterceptorProvider;

  private Provider<DownloadTracker> downloadTrackerProvider;

  private Provider<EnvironmentChecker> environmentCheckerProvider;

  private Provider<ExoPlayerMessageSetter> exoPlayerMessageSetterProvider;

  private Provider<ExperienceRetrofitRepository> experienceRetrofitRepositoryProvider;

  /**
   * Holds the single FeedViewModel_AssistedFactory_Impl; typed as Object so it can be cast into
   * the assisted-factory map, where it is keyed by FeedViewModel.class.
   */
  private Provider<Object> factoryProvider;

  /**
   * Same role as factoryProvider, for the PlaylistsViewModel assisted factory keyed by
   * PlaylistsViewModel.class.
   */
  private Provider<Object> factoryProvider2;

  /**
   * Unscoped factory for ListenedMediaObserver.Factory; its only consumer in the wiring is
   * BurstExoPlayer_Factory, and the DoubleCheck around that player means it is read once per
   * component.
   */
  private Provider<ListenedMediaObserver.Factory> factoryProvider3;

  private Provider<FeedFragmentSubcomponent.Factory> feedFragmentSubcomponentFactoryProvider;

  /**
   * Kept as the concrete factory type because FeedViewModel_AssistedFactory_Impl is constructed
   * from it; FeedViewModel is not in the plain ViewModel map and is only reached through that
   * assisted factory.
   */
  private FeedViewModel_Factory feedViewModelProvider;

  /**
   * DelegateFactory placeholder created in initialize; its DoubleCheck target is set as the last
   * wiring step of initialize2, once the ViewModel factory it needs exists.
   */
  private Provider<FloatingPlayerManager> floatingPlayerManagerProvider;

  private Provider<FloatingPlayerViewModel> floatingPlayerViewModelProvider;

  private Provider<FullPlayerFragmentSubcomponent.Factory> fullPlayerFragmentSubcomponentFactoryProvider;

  private Provider<GetAdvertisementUrl> getAdvertisementUrlProvider;

  private Provider<GetSection> getSectionProvider;

  private Provider<GetShareTexts> getShareTextsProvider;

  private Provider<GetShareUrl> getShareUrlProvider;

  private Provider<GetUser> getUserProvider;

  private Provider<HomeModule_ContributeHomeActivity$norvinia_player_release.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<HttpClient> httpClientProvider;

  private Provider<ImageDownloader> imageDownloaderProvider;

  private Provider<InjectingSavedStateViewModelFactory> injectingSavedStateViewModelFactoryProvider;

  private Provider<InterestCategoryToPreferenceRequestResponse> interestCategoryToPreferenceRequestResponseProvider;

  private Provider<InterestSettingsToUserPreferenceRequestResponse> interestSettingsToUserPreferenceRequestResponseProvider;

  private Provider<IntroSharedPreferences> introSharedPreferencesProvider;

  private Provider<ItemResponseToSectionItem> itemResponseToSectionItemProvider;

  /**
   * Holds FeedViewModel and PlaylistsViewModel, keyed by class; MapFactory resolves each value
   * provider when the map is read, so its values are the assisted factory objects themselves.
   */
  private Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> mapOfClassOfAndAssistedSavedStateViewModelFactoryOfProvider;

  /**
   * Holds the other five view models keyed by class; MapProviderFactory leaves the values as
   * providers, so a ViewModel is built only when the caller invokes get on the provider it looked
   * up.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<MediaItemToExoPlayerMediaItemMapper> mediaItemToExoPlayerMediaItemMapperProvider;

  private Provider<MediaItemToMediaMetadataCompat> mediaItemToMediaMetadataCompatProvider;

  private Provider<MediaPlayer> mediaPlayerProvider;

  /**
   * DoubleCheck, so one MediaSessionConnection serves NorviniaDependencies, MusicService,
   * MediaPlayer and each BurstSource.
   */
  private Provider<MediaSessionConnection> mediaSessionConnectionProvider;

  private Provider<MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

  private Provider<SdkModule_ContributeFragment$norvinia_player_release.MiniPlayerSubcomponent.Factory> miniPlayerSubcomponentFactoryProvider;

  /**
   * Unscoped factory over the dispatchers; each get() on it, through the ViewModel map, builds a
   * new MiniPlayerViewModel.
   */
  private Provider<MiniPlayerViewModel> miniPlayerViewModelProvider;

  private Provider<MusicDownloadServiceSubcomponent.Factory> musicDownloadServiceSubcomponentFactoryProvider;

  private Provider<MusicServiceSubcomponent.Factory> musicServiceSubcomponentFactoryProvider;

  private Provider<ObservePlaylist> observePlaylistProvider;

  private Provider<ObserveSections> observeSectionsProvider;

  private Provider<ObserveSelectedKeywords> observeSelectedKeywordsProvider;

  /**
   * DoubleCheck over a stateless factory, so NorviniaDependencies and every MusicService injection
   * receive the same controller.
   */
  private Provider<PlaybackNotificationController> playbackNotificationControllerProvider;

  private Provider<SdkModule_ContributePlayerActivity$norvinia_player_release.PlayerActivitySubcomponent.Factory> playerActivitySubcomponentFactoryProvider;

  private Provider<PlayerContainerViewModel> playerContainerViewModelProvider;

  private Provider<PlayerEventFlow> playerEventFlowProvider;

  private Provider<PlayerEventToEventRequest> playerEventToEventRequestProvider;

  private Provider<PlayerFragmentSubcomponent.Factory> playerFragmentSubcomponentFactoryProvider;

  private Provider<PlayerViewModel> playerViewModelProvider;

  private Provider<PlaylistResponseToPlaylistInfoMapper> playlistResponseToPlaylistInfoMapperProvider;

  private Provider<PlaylistRetrofitRepository> playlistRetrofitRepositoryProvider;

  private Provider<PlaylistsFragmentSubcomponent.Factory> playlistsFragmentSubcomponentFactoryProvider;

  private Provider<PlaylistsResponseCache> playlistsResponseCacheProvider;

  private PlaylistsViewModel_Factory playlistsViewModelProvider;

  private Provider<PostAdvertisementEvent> postAdvertisementEventProvider;

  private Provider<PostPlayerEvent> postPlayerEventProvider;

  private Provider<PostSdkError> postSdkErrorProvider;

  private Provider<PostUserPreferenceResponseToInterestSettings> postUserPreferenceResponseToInterestSettingsProvider;

  private Provider<PreferenceImageCache> preferenceImageCacheProvider;

  private Provider<PreferenceRequestResponseToInterestCategory> preferenceRequestResponseToInterestCategoryProvider;

  /**
   * DoubleCheck, so the ExoPlayer factory and every ListenedMediaObserver.Factory receive the same
   * AnalyticsCollector object.
   */
  private Provider<AnalyticsCollector> provideAnalyticsCollectorProvider;

  private Provider<ApAiRouterApi> provideApAiRouterApiProvider;

  /**
   * DoubleCheck: the bus injected into HomeActivity, PlayerActivity and MiniPlayer is the same
   * object handed to FeedViewModel, PlaylistsViewModel and PlayerViewModel.
   */
  private Provider<EventBus<AppEvent>> provideAppEventBusProvider;

  /**
   * Unscoped; UserPreferencesImpl and IntroSharedPreferences each call the preferences module when
   * they are built, and nothing here caches the result.
   */
  private Provider<SharedPreferences> provideAppPreferencesProvider;

  /**
   * DoubleCheck: one CoroutineScope shared by AdvertisementManager, AdState, BurstExoPlayer,
   * ListenedMediaObserver factories, every BurstSource and MusicService.
   */
  private Provider<CoroutineScope> provideApplicationScopeProvider;

  private Provider<NorviniaApi> provideNorviniaApiProvider;

  private Provider<NorviniaSapi> provideNorviniaSapiProvider;

  private Provider<NorviniaV2Api> provideNorviniaV2ApiProvider;

  /**
   * Unscoped client built from the interceptors alone, with no configuration; HttpClient_Factory
   * is its only reader.
   */
  private Provider<OkHttpClient> provideBaseOkHttpClientProvider;

  /**
   * Unscoped, but its only reader is MediaSessionConnection_Factory behind a DoubleCheck, so the
   * component name is requested once.
   */
  private Provider<ComponentName> provideComponentNameProvider;

  /**
   * SingleCheck over a stateless factory; the dispatchers are cached after the first get(),
   * although threads racing on that first call may each build one.
   */
  private Provider<AppDispatchers> provideCoroutineDispatchersProvider;

  /**
   * DoubleCheck: one Database from which all four query providers are read, so every SQL store
   * works against the same database object.
   */
  private Provider<Database> provideDatabaseProvider;

  /**
   * DoubleCheck: the media source factory, the DownloadManager and BurstCacheCleaner all get the
   * same Cache.
   */
  private Provider<Cache> provideDownloadCacheProvider;

  private Provider<DownloadManager> provideDownloadManagerProvider;

  /**
   * Unscoped; the media source factory and the DownloadManager each get their own download-only
   * client when they are built.
   */
  private Provider<OkHttpClient> provideDownloadOnlyOkHttpClientProvider;

  /**
   * DoubleCheck, shared by the download cache and the DownloadManager, so both use one
   * ExoDatabaseProvider.
   */
  private Provider<ExoDatabaseProvider> provideExoPlayerDatabaseProvider;

  /**
   * Placeholder for the ExoPlayer; initialize creates it empty for ExoPlayerMessageSetter, and
   * initialize2 sets its DoubleCheck target first thing.
   */
  private Provider<ExoPlayer> provideExoPlayerProvider;

  /**
   * Unscoped, so each OkHttpClient factory that reads it (base, Retrofit and event clients) gets a
   * newly built interceptor list.
   */
  private Provider<List<Interceptor>> provideInterceptorsProvider;

  /**
   * Unscoped, but its only reader is the DoubleCheck ExoPlayer, so one media source factory backs
   * the player.
   */
  private Provider<MediaSourceFactory> provideMediaSourceFactoryProvider;

  /**
   * DoubleCheck bus shared by HomeActivity and the feed, playlists and player view models.
   */
  private Provider<EventBus<PlayRequestEvent>> providePlayRequestEventBusProvider;

  /**
   * DoubleCheck bus shared by HomeActivity and the feed and playlists view models.
   */
  private Provider<EventBus<RepositoryError>> provideRepositoryErrorEventBusProvider;

  /**
   * Unscoped; ApAiRouterApi behind SingleCheck is its only reader, so the event client is normally
   * built once.
   */
  private Provider<OkHttpClient> provideRetrofitEventOkHttpClientProvider;

  /**
   * Also read by VoiceSearchEndpoint_Factory, which therefore gets a client of its own besides the
   * three API clients.
   */
  private Provider<OkHttpClient> provideRetrofitOkHttpClientProvider;

  /**
   * Unscoped, but only the DoubleCheck database provider reads it, so one driver is created per
   * component.
   */
  private Provider<SqlDriver> provideSqlDriverProvider;

  /**
   * Unscoped: every factory reading it triggers a fresh module call with a fresh build config;
   * nothing caches the configuration.
   */
  private Provider<AppConfiguration> providesAppConfigurationProvider;

  /**
   * Each query provider is DoubleCheck over the shared Database, so all stores of one kind share a
   * single query object.
   */
  private Provider<FavoriteBurstQueries> providesFavoriteBurstQueriesProvider;

  private Provider<ListenedBurstQueries> providesListenedBurstQueriesProvider;

  private Provider<PlayHistoryQueries> providesPlayHistoryQueriesProvider;

  private Provider<PlaylistRequestQueries> providesPlaylistRequestQueriesProvider;

  private Provider<RegisterUser> registerUserProvider;

  private Provider<ResourceProvider> resourceProvider;

  private Provider<RetrofitRunner> retrofitRunnerProvider;

  private Provider<ScrollEventLogger> scrollEventLoggerProvider;

  private Provider<SdkEventLogger> sdkEventLoggerProvider;

  /**
   * DoubleCheck while the section repository is unscoped, so every SectionRetrofitRepository, from
   * its factory or from sectionRetrofitRepository(), holds the same cache object.
   */
  private Provider<SectionCache> sectionCacheProvider;

  private Provider<SectionResponseToSection> sectionResponseToSectionProvider;

  private Provider<SectionRetrofitRepository> sectionRetrofitRepositoryProvider;

  private Provider<SectionToHorizontalCarouselItems> sectionToHorizontalCarouselItemsProvider;

  private Provider<SectionToListSection> sectionToListSectionProvider;

  private Provider<SectionToRoundedCarouselItems> sectionToRoundedCarouselItemsProvider;

  private Provider<SectionToSectionItems> sectionToSectionItemsProvider;

  private Provider<SectionsResponseToSections> sectionsResponseToSectionsProvider;

  /**
   * Unscoped mapper over the resources; PlayerViewModel_Factory is its only reader.
   */
  private Provider<ShareTextsToShareMenuItem> shareTextsToShareMenuItemProvider;

  private Provider<SqlFavoriteBurstStore> sqlFavoriteBurstStoreProvider;

  private Provider<SqlListenedBurstStore> sqlListenedBurstStoreProvider;

  private Provider<SqlPlayHistoryStore> sqlPlayHistoryStoreProvider;

  private Provider<StreamUrlCreator> streamUrlCreatorProvider;

  private Provider<ToggleKeyword> toggleKeywordProvider;

  /**
   * DoubleCheck: one TopActivityProvider shared by the visibility and player-type providers and
   * the floating player manager.
   */
  private Provider<TopActivityProvider> topActivityProvider;

  private Provider<TopStoryResponseToPlaylist> topStoryResponseToPlaylistProvider;

  private Provider<UiModeRequestSource> uiModeRequestSourceProvider;

  /**
   * DoubleCheck: the PlaylistsViewModel factory and each HomeActivity's HomeNavigationController
   * receive this one instance.
   */
  private Provider<UpdatableNavigationStackSizeProvider> updatableNavigationStackSizeProvider;

  /**
   * Read by FloatingPlayerViewModel_Factory and PlayerViewModel_Factory, and injected into
   * NorviniaDependencies as its player configuration setter.
   */
  private Provider<UpdatablePlayerConfiguration> updatablePlayerConfigurationProvider;

  private Provider<UrlOpener> urlOpenerProvider;

  private Provider<UserExperienceResponseToExperience> userExperienceResponseToExperienceProvider;

  private Provider<UserPreferenceRequestResponseToInterestSettings> userPreferenceRequestResponseToInterestSettingsProvider;

  /**
   * SingleCheck: one UserPreferencesImpl after the first get(), read by most repositories, use
   * cases and view models through get().
   */
  private Provider<UserPreferencesImpl> userPreferencesImplProvider;

  /**
   * DoubleCheck: one UserRetrofitRepository for the component, shared by user, keyword, ad, event
   * and playback use cases.
   */
  private Provider<UserRetrofitRepository> userRetrofitRepositoryProvider;

  private Provider<Vibrator> vibratorProvider;

  private Provider<VoiceSearchEndpoint> voiceSearchEndpointProvider;

  /**
   * The context given to Factory.create; direct-construction helpers use it, while factories use
   * applicationContextProvider, which wraps the same object.
   */
  private final Context applicationContext;

  /**
   * Runs initialize before initialize2 because the second pass reads fields the first assigns,
   * such as the ExoPlayer and BurstExoPlayer placeholders, and then fills them; in the other order
   * those factories would capture null fields. Neither pass calls get() on any provider, so
   * construction builds factories only and real services appear on first use.
   */
  private DaggerAppComponent(Context applicationContext) {
    this.applicationContext = applicationContext;
    initialize(applicationContext);
    initialize2(applicationContext);
  }

  /**
   * Builds a new visibility provider around the shared TopActivityProvider; postPlayerEvent() is
   * its only caller, so each direct PostPlayerEvent has its own.
   */
  private ActivityBasedAppVisibilityProvider activityBasedAppVisibilityProvider() {
    return new ActivityBasedAppVisibilityProvider(topActivityProvider.get());
  }

  /**
   * Builds a new provider on each call; floatingPlayerManagerProvider goes through the
   * placeholder, so this relies on initialize2 having set it. Only postPlayerEvent() calls it.
   */
  private ActivityBasedPlayerTypeProvider activityBasedPlayerTypeProvider() {
    return new ActivityBasedPlayerTypeProvider(topActivityProvider.get(), floatingPlayerManagerProvider.get());
  }

  /**
   * Direct counterpart of addPlayHistoryItemProvider, built with a new SqlPlayHistoryStore;
   * mediaItemsPreparer() is its only caller.
   */
  private AddPlayHistoryItem addPlayHistoryItem() {
    return new AddPlayHistoryItem(provideCoroutineDispatchersProvider.get(), sqlPlayHistoryStore());
  }

  /**
   * Builds a logger over a new PostSdkError, and so over a new ExperienceRetrofitRepository, on
   * every call; sqlFavoriteBurstStore() and sectionToMediaItem() each trigger one.
   */
  private ApiNonFatalExceptionLogger apiNonFatalExceptionLogger() {
    return new ApiNonFatalExceptionLogger(postSdkError());
  }

  /**
   * Calls the configuration module directly with a build config from the static helper, bypassing
   * providesAppConfigurationProvider; neither path caches, so each caller gets the result of its
   * own module call.
   */
  private AppConfiguration appConfiguration() {
    return AppConfigurationModule_ProvidesAppConfigurationFactory.providesAppConfiguration(applicationContext,
        AppConfigurationModule_ProvideAppBuildConfigFactory.provideAppBuildConfig());
  }

  /**
   * Assembles BurstSource by hand; the call fans out into getPlaylist(), getSections(),
   * registerUser(), sdkEventLogger() and more, each building its own chain of use cases, stores
   * and loggers, while the application scope, session connection, repositories and query objects
   * come from scoped providers. Each call returns a new BurstSource, so the instance MusicService
   * holds and the one inside its MusicPlaybackPreparer are separate objects.
   */
  private BurstSource burstSource() {
    return new BurstSource(appConfiguration(), provideApplicationScopeProvider.get(), getPlaylist(),
        burstToMediaItem(), mediaItemToMediaMetadataCompat(), sdkEventLogger(),
        mediaSessionConnectionProvider.get(), notifyPlayedUri(), topMenuCategoryToMediaItem(),
        new IdGenerator(), getSections(), registerUser(), sectionToMediaItem());
  }

  /**
   * Same construction as burstToMediaItemProvider; burstSource() is the only caller.
   */
  private BurstToMediaItem burstToMediaItem() {
    return new BurstToMediaItem(resourceProvider.get());
  }

  /**
   * ColorMapper needs no inputs and is created inline; injectNorviniaDependencies is the only
   * caller.
   */
  private ConfigurationToExperienceMapper configurationToExperienceMapper() {
    return new ConfigurationToExperienceMapper(new ColorMapper());
  }

  /**
   * Builds a new DispatchingAndroidInjector and a new class map on every call, so each activity or
   * fragment gets its own injector. The empty second map is the string-keyed one, leaving lookup
   * to the exact runtime class; an object whose class is not among the ten keys makes inject throw
   * IllegalArgumentException.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        ImmutableMap.of());
  }

  /**
   * Direct variant of the experience repository: the API and RetrofitRunner come from their cached
   * providers, while configuration and both mappers are new per call. getExperience() and
   * postSdkError() call it.
   */
  private ExperienceRetrofitRepository experienceRetrofitRepository() {
    return new ExperienceRetrofitRepository(provideNorviniaApiProvider.get(), retrofitRunnerProvider.get(),
        appConfiguration(), new SdkErrorToErrorRequest(), userExperienceResponseToExperience());
  }

  /**
   * Static entry point; the returned Factory holds no state, and each create on it builds an
   * independent component.
   */
  public static AppComponent.Factory factory() {
    return new DaggerAppComponent.Factory();
  }

  /**
   * Pairs the shared dispatchers and user preferences with a new listened-burst store;
   * getPlaylist() is the only caller.
   */
  private FilterListenedBursts filterListenedBursts() {
    return new FilterListenedBursts(provideCoroutineDispatchersProvider.get(), userPreferencesImplProvider.get(),
        sqlListenedBurstStore());
  }

  /**
   * The repository is built per call, so each GetExperience owns its own
   * ExperienceRetrofitRepository; injectNorviniaDependencies is the only caller.
   */
  private GetExperience getExperience() {
    return new GetExperience(provideCoroutineDispatchersProvider.get(), experienceRetrofitRepository());
  }

  /**
   * LocaleProvider is created inline and the location repository is new per call; getPlaylist() is
   * the only caller.
   */
  private GetLocation getLocation() {
    return new GetLocation(provideCoroutineDispatchersProvider.get(), locationCachedRepository(),
        new LocaleProvider());
  }

  /**
   * Builds the playlist use case with its own user, location, store, logger and filter chains;
   * only the ui-mode source and the playlist repository are shared. burstSource() and
   * mediaItemsPreparer() both call it, so each gets a separate GetPlaylist.
   */
  private GetPlaylist getPlaylist() {
    return new GetPlaylist(provideCoroutineDispatchersProvider.get(), getUserForPlaylist(), getLocation(),
        uiModeRequestSourceProvider.get(), playlistRetrofitRepositoryProvider.get(), sqlListenedBurstStore(),
        sqlFavoriteBurstStore(), sdkEventLogger(), filterListenedBursts());
  }

  /**
   * Wraps a new observeSections() graph; burstSource() is the caller.
   */
  private GetSections getSections() {
    return new GetSections(provideCoroutineDispatchersProvider.get(), observeSections());
  }

  /**
   * Each call builds a new RegisterUser as well, so getUserForPlaylist(), notifyPlayedUri() and
   * refreshInterestSettings() do not share a registration object.
   */
  private GetUser getUser() {
    return new GetUser(provideCoroutineDispatchersProvider.get(), userPreferencesImplProvider.get(), registerUser());
  }

  /**
   * Uses a fresh getUser() chain next to the shared preferences and ui-mode source; getPlaylist()
   * is the only caller.
   */
  private GetUserForPlaylist getUserForPlaylist() {
    return new GetUserForPlaylist(provideCoroutineDispatchersProvider.get(), getUser(),
        userPreferencesImplProvider.get(), uiModeRequestSourceProvider.get());
  }

  /**
   * First wiring pass. It creates the subcomponent-factory providers, then network, preferences,
   * repository, database, section, logging, view-model, ad and download providers in dependency
   * order, because each factory constructor keeps the references it receives and a field passed
   * before assignment would stay null inside that factory. It also creates the three
   * DelegateFactory placeholders (floating player manager, BurstExoPlayer, ExoPlayer) whose
   * targets initialize2 sets.
   */
  private void initialize(Context context) {
    // Each of these anonymous providers returns a new stateless subcomponent factory on every
    // get(); they become the values of the class map built in
    // mapOfClassOfAndProviderOfAndroidInjectorFactoryOf().
    musicDownloadServiceSubcomponentFactoryProvider = new Provider<MusicDownloadServiceSubcomponent.Factory>() {
      @Override
      public MusicDownloadServiceSubcomponent.Factory get() {
        return new MusicDownloadServiceSubcomponentFactory();
      }
    };
    musicServiceSubcomponentFactoryProvider = new Provider<MusicServiceSubcomponent.Factory>() {
      @Override
      public MusicServiceSubcomponent.Factory get() {
        return new MusicServiceSubcomponentFactory();
      }
    };
    playerFragmentSubcomponentFactoryProvider = new Provider<PlayerFragmentSubcomponent.Factory>() {
      @Override
      public PlayerFragmentSubcomponent.Factory get() {
        return new PlayerFragmentSubcomponentFactory();
      }
    };
    fullPlayerFragmentSubcomponentFactoryProvider = new Provider<FullPlayerFragmentSubcomponent.Factory>() {
      @Override
      public FullPlayerFragmentSubcomponent.Factory get() {
        return new FullPlayerFragmentSubcomponentFactory();
      }
    };
    miniPlayerFragmentSubcomponentFactoryProvider = new Provider<MiniPlayerFragmentSubcomponent.Factory>() {
      @Override
      public MiniPlayerFragmentSubcomponent.Factory get() {
        return new MiniPlayerFragmentSubcomponentFactory();
      }
    };
    feedFragmentSubcomponentFactoryProvider = new Provider<FeedFragmentSubcomponent.Factory>() {
      @Override
      public FeedFragmentSubcomponent.Factory get() {
        return new FeedFragmentSubcomponentFactory();
      }
    };
    playlistsFragmentSubcomponentFactoryProvider = new Provider<PlaylistsFragmentSubcomponent.Factory>() {
      @Override
      public PlaylistsFragmentSubcomponent.Factory get() {
        return new PlaylistsFragmentSubcomponentFactory();
      }
    };
    homeActivitySubcomponentFactoryProvider = new Provider<HomeModule_ContributeHomeActivity$norvinia_player_release.HomeActivitySubcomponent.Factory>() {
      @Override
      public HomeModule_ContributeHomeActivity$norvinia_player_release.HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory();
      }
    };
    playerActivitySubcomponentFactoryProvider = new Provider<SdkModule_ContributePlayerActivity$norvinia_player_release.PlayerActivitySubcomponent.Factory>() {
      @Override
      public SdkModule_ContributePlayerActivity$norvinia_player_release.PlayerActivitySubcomponent.Factory get() {
        return new PlayerActivitySubcomponentFactory();
      }
    };
    miniPlayerSubcomponentFactoryProvider = new Provider<SdkModule_ContributeFragment$norvinia_player_release.MiniPlayerSubcomponent.Factory>() {
      @Override
      public SdkModule_ContributeFragment$norvinia_player_release.MiniPlayerSubcomponent.Factory get() {
        return new MiniPlayerSubcomponentFactory();
      }
    };
    // Wraps the context once; this one provider is stored in applicationContextProvider and passed
    // to every context-taking factory.
    dagger.internal.Factory contextFactory = InstanceFactory.create(context);
    this.applicationContextProvider = contextFactory;
    // DoubleCheck makes the connection a component singleton; the component-name factory is
    // assigned to its field inline so it exists when MediaSessionConnection_Factory captures it.
    mediaSessionConnectionProvider = DoubleCheck.provider(MediaSessionConnection_Factory.create(contextFactory,
        provideComponentNameProvider = new PlaybackModule_ProvideComponentNameFactory(contextFactory)));
    this.provideCoroutineDispatchersProvider = SingleCheck.provider(AppModule_ProvideCoroutineDispatchersFactory.InstanceHolder.INSTANCE);
    // The DeviceInfo factory singleton is reused below as the device-info input of
    // SectionRetrofitRepository_Factory.
    DeviceInfo_Factory deviceInfoFactory = DeviceInfo_Factory.InstanceHolder.INSTANCE;
    // Passed as a raw Provider; the interceptor provider is unscoped, so the list is rebuilt for
    // every client factory that reads it.
    this.provideInterceptorsProvider = InterceptorsModule_ProvideInterceptorsFactory.create((Provider) deviceInfoFactory);
    // The configuration provider is kept both in its field and in a local of its concrete type;
    // the local feeds the Retrofit client factory that follows.
    AppConfigurationModule_ProvidesAppConfigurationFactory appConfigurationFactory = (AppConfigurationModule_ProvidesAppConfigurationFactory) (this.providesAppConfigurationProvider = AppConfigurationModule_ProvidesAppConfigurationFactory.create(this.applicationContextProvider,
        AppConfigurationModule_ProvideAppBuildConfigFactory.create()));
    // Unscoped, so each API built from it makes its own OkHttpClient. NorviniaApi, V2Api and
    // Sapi therefore do not share a client instance.
    NetworkModule_ProvideRetrofitOkHttpClientFactory retrofitOkHttpClientFactory = (NetworkModule_ProvideRetrofitOkHttpClientFactory) (this.provideRetrofitOkHttpClientProvider = new NetworkModule_ProvideRetrofitOkHttpClientFactory(provideInterceptorsProvider,
        appConfigurationFactory));
    // Stateless JSON factory singleton; initialize2 reads it again because this local does not
    // carry over.
    NetworkModule_ProvideJsonFactory jsonFactory = NetworkModule_ProvideJsonFactory.InstanceHolder.INSTANCE;
    // SingleCheck caches the API after the first get(), so NorviniaApi and its client are normally
    // built once even though the client factory is unscoped.
    this.provideNorviniaApiProvider = SingleCheck.provider(new NetworkModule_ProvideNorviniaApiFactory(retrofitOkHttpClientFactory, jsonFactory));
    this.retrofitRunnerProvider = SingleCheck.provider(RetrofitRunner_Factory.InstanceHolder.INSTANCE);
    // Unscoped; UserPreferencesImpl and IntroSharedPreferences each trigger their own module call.
    this.provideAppPreferencesProvider = new PreferencesModule_ProvideAppPreferencesFactory(applicationContextProvider);
    // The resources local is the same SingleCheck provider stored in resourceProvider, used at
    // once by UserPreferencesImpl_Factory.
    Provider resources = this.resourceProvider = SingleCheck.provider(new ResourceProvider_Factory(applicationContextProvider));
    // SingleCheck wraps the preferences built from JSON, SharedPreferences and resources, so later
    // readers normally share one instance.
    this.userPreferencesImplProvider = SingleCheck.provider(new UserPreferencesImpl_Factory(jsonFactory,
        provideAppPreferencesProvider, resources));
    // Takes the field form of the Retrofit client provider, the same object as
    // retrofitOkHttpClientFactory above.
    this.provideNorviniaV2ApiProvider = SingleCheck.provider(new NetworkModule_ProvideNorviniaV2ApiFactory(provideRetrofitOkHttpClientProvider,
        jsonFactory));
    // Reads providesAppConfigurationProvider directly; it is the same object as the
    // appConfigurationFactory local.
    NetworkModule_ProvideRetrofitEventOkHttpClientFactory retrofitEventOkHttpClientFactory = (NetworkModule_ProvideRetrofitEventOkHttpClientFactory) (provideRetrofitEventOkHttpClientProvider = new NetworkModule_ProvideRetrofitEventOkHttpClientFactory(provideInterceptorsProvider,
        providesAppConfigurationProvider));
    // ApAiRouterApi is the only consumer of the event client; SingleCheck means that client is
    // normally built once.
    Provider apAiRouterApi = provideApAiRouterApiProvider = SingleCheck.provider(new NetworkModule_ProvideApAiRouterApiFactory(retrofitEventOkHttpClientFactory, jsonFactory));
    NetworkModule_ProvideBaseOkHttpClientFactory baseOkHttpClientFactory = (NetworkModule_ProvideBaseOkHttpClientFactory) (provideBaseOkHttpClientProvider = new NetworkModule_ProvideBaseOkHttpClientFactory(provideInterceptorsProvider));
    // HttpClient is unscoped, but its only reader is the DoubleCheck UserRetrofitRepository, so
    // one HttpClient is built per component.
    HttpClient_Factory httpClientFactory = (HttpClient_Factory) (httpClientProvider = new HttpClient_Factory(provideCoroutineDispatchersProvider,
        baseOkHttpClientFactory));
    InterestImageMapper_Factory interestImageMapperFactory = InterestImageMapper_Factory.InstanceHolder.INSTANCE;
    PreferenceRequestResponseToInterestCategory_Factory preferenceRequestResponseToInterestCategoryFactory = (PreferenceRequestResponseToInterestCategory_Factory) (preferenceRequestResponseToInterestCategoryProvider = new PreferenceRequestResponseToInterestCategory_Factory(interestImageMapperFactory));
    // The user repository and PostUserPreferenceResponseToInterestSettings_Factory take this same
    // unscoped mapper factory, so each build on either path creates a new mapper.
    UserPreferenceRequestResponseToInterestSettings_Factory userPreferenceRequestResponseToInterestSettingsFactory = new UserPreferenceRequestResponseToInterestSettings_Factory(preferenceRequestResponseToInterestCategoryFactory);
    userPreferenceRequestResponseToInterestSettingsProvider = userPreferenceRequestResponseToInterestSettingsFactory;
    EventTimeFormatter_Factory eventTimeFormatterFactory = EventTimeFormatter_Factory.InstanceHolder.INSTANCE;
    // Combines the shared JSON factory with the stateless time formatter; only
    // UserRetrofitRepository_Factory consumes it.
    PlayerEventToEventRequest_Factory playerEventToEventRequestFactory = (PlayerEventToEventRequest_Factory) (playerEventToEventRequestProvider = new PlayerEventToEventRequest_Factory(jsonFactory,
        eventTimeFormatterFactory));
    InterestKeywordMapper_Factory interestKeywordMapperFactory = InterestKeywordMapper_Factory.InstanceHolder.INSTANCE;
    InterestCategoryToPreferenceRequestResponse_Factory interestCategoryToPreferenceRequestResponseFactory = (InterestCategoryToPreferenceRequestResponse_Factory) (interestCategoryToPreferenceRequestResponseProvider = new InterestCategoryToPreferenceRequestResponse_Factory(interestKeywordMapperFactory));
    // Interest settings map through category mapping, which maps through keyword mapping; all
    // three are unscoped and feed only the user repository.
    InterestSettingsToUserPreferenceRequestResponse_Factory interestSettingsToUserPreferenceRequestResponseFactory = (InterestSettingsToUserPreferenceRequestResponse_Factory) (interestSettingsToUserPreferenceRequestResponseProvider = new InterestSettingsToUserPreferenceRequestResponse_Factory(interestCategoryToPreferenceRequestResponseFactory));
    PostUserPreferenceResponseToInterestSettings_Factory postUserPreferenceResponseToInterestSettingsFactory = (PostUserPreferenceResponseToInterestSettings_Factory) (postUserPreferenceResponseToInterestSettingsProvider = new PostUserPreferenceResponseToInterestSettings_Factory(userPreferenceRequestResponseToInterestSettingsFactory));
    UserResponseMapper_Factory userResponseMapperFactory = UserResponseMapper_Factory.InstanceHolder.INSTANCE;
    AdvertisementResponseMapper_Factory advertisementResponseMapperFactory = AdvertisementResponseMapper_Factory.InstanceHolder.INSTANCE;
    UserPlaylistResponseMapper_Factory userPlaylistResponseMapperFactory = UserPlaylistResponseMapper_Factory.InstanceHolder.INSTANCE;
    // DoubleCheck around thirteen inputs: NorviniaV2Api, NorviniaApi, ApAiRouterApi, HttpClient,
    // the runner, configuration and the mappers. The first get() builds those APIs and clients as
    // needed; every later use case reuses the one repository.
    this.userRetrofitRepositoryProvider = DoubleCheck.provider(new UserRetrofitRepository_Factory(providesAppConfigurationProvider,
        provideNorviniaV2ApiProvider, provideNorviniaApiProvider, apAiRouterApi, retrofitRunnerProvider, httpClientFactory,
        userResponseMapperFactory, advertisementResponseMapperFactory, userPreferenceRequestResponseToInterestSettingsFactory,
        playerEventToEventRequestFactory, interestSettingsToUserPreferenceRequestResponseFactory,
        postUserPreferenceResponseToInterestSettingsFactory, userPlaylistResponseMapperFactory));
    // SingleCheck EnvironmentChecker feeds the ui-mode source; sectionToMediaItem() also reads it
    // directly.
    Provider environmentChecker = environmentCheckerProvider = SingleCheck.provider(new EnvironmentChecker_Factory(applicationContextProvider));
    // SingleCheck: the ui-mode source read by user registration, playlists, event posting and
    // logging is normally one object.
    this.uiModeRequestSourceProvider = SingleCheck.provider(new UiModeRequestSource_Factory(applicationContextProvider,
        environmentChecker));
    // DoubleCheck so every consumer tracks the same TopActivityProvider.
    this.topActivityProvider = DoubleCheck.provider(new TopActivityProvider_Factory(applicationContextProvider));
    // The three event buses are DoubleCheck, so every holder of a bus of a given type receives the
    // same bus instance.
    this.provideAppEventBusProvider = DoubleCheck.provider(AppModule_ProvideAppEventBusFactory.InstanceHolder.INSTANCE);
    this.providePlayRequestEventBusProvider = DoubleCheck.provider(AppModule_ProvidePlayRequestEventBusFactory.InstanceHolder.INSTANCE);
    this.provideRepositoryErrorEventBusProvider = DoubleCheck.provider(AppModule_ProvideRepositoryErrorEventBusFactory.InstanceHolder.INSTANCE);
    // Third SingleCheck API on the unscoped Retrofit client, read by the section and app-settings
    // repositories.
    this.provideNorviniaSapiProvider = SingleCheck.provider(new NetworkModule_ProvideNorviniaSapiFactory(provideRetrofitOkHttpClientProvider,
        jsonFactory));
    ImageUrlMapper_Factory imageUrlMapperFactory = ImageUrlMapper_Factory.InstanceHolder.INSTANCE;
    // The section item mapper needs configuration and an image-url mapper; this factory feeds both
    // SectionResponseToSection and SectionRetrofitRepository_Factory.
    ItemResponseToSectionItem_Factory itemResponseToSectionItemFactory = (ItemResponseToSectionItem_Factory) (this.itemResponseToSectionItemProvider = new ItemResponseToSectionItem_Factory(providesAppConfigurationProvider,
        imageUrlMapperFactory));
    SectionResponseToSection_Factory sectionResponseToSectionFactory = (SectionResponseToSection_Factory) (sectionResponseToSectionProvider = new SectionResponseToSection_Factory(itemResponseToSectionItemFactory));
    this.sectionsResponseToSectionsProvider = new SectionsResponseToSections_Factory(sectionResponseToSectionFactory);
    // Receives the SingleCheck preferences provider through a raw cast, so playlist info is mapped
    // against the shared preferences object.
    this.playlistResponseToPlaylistInfoMapperProvider = new PlaylistResponseToPlaylistInfoMapper_Factory((Provider) userPreferencesImplProvider);
    // Both caches are DoubleCheck, unlike the repository that uses them, so every
    // SectionRetrofitRepository holds the same two cache objects.
    this.sectionCacheProvider = DoubleCheck.provider(SectionCache_Factory.InstanceHolder.INSTANCE);
    Provider playlistsResponseCache = playlistsResponseCacheProvider = DoubleCheck.provider(PlaylistsResponseCache_Factory.InstanceHolder.INSTANCE);
    // Ten inputs; the repository is unscoped, so each ObserveSections build gets a new one with
    // the three APIs, the runner, the mappers and the shared caches.
    this.sectionRetrofitRepositoryProvider = new SectionRetrofitRepository_Factory(provideNorviniaApiProvider,
        provideNorviniaV2ApiProvider, provideNorviniaSapiProvider, retrofitRunnerProvider,
        sectionsResponseToSectionsProvider, itemResponseToSectionItemProvider,
        playlistResponseToPlaylistInfoMapperProvider, (Provider) deviceInfoFactory, sectionCacheProvider, playlistsResponseCache);
    DatabaseModule_ProvideSqlDriverFactory sqlDriverFactory = (DatabaseModule_ProvideSqlDriverFactory) (provideSqlDriverProvider = new DatabaseModule_ProvideSqlDriverFactory(applicationContextProvider));
    FavoriteBurstAdapter_Factory favoriteBurstAdapterFactory = FavoriteBurstAdapter_Factory.InstanceHolder.INSTANCE;
    ListenedBurstAdapter_Factory listenedBurstAdapterFactory = ListenedBurstAdapter_Factory.InstanceHolder.INSTANCE;
    // One Database built from the driver and the two column adapters; every query provider below
    // reads this instance.
    Provider database = this.provideDatabaseProvider = DoubleCheck.provider(new DatabaseModule_ProvideDatabaseFactory(sqlDriverFactory, favoriteBurstAdapterFactory,
        listenedBurstAdapterFactory));
    // DoubleCheck query objects, so every SqlPlayHistoryStore shares them although the stores
    // themselves are unscoped.
    this.providesPlayHistoryQueriesProvider = DoubleCheck.provider(new DatabaseModule_ProvidesPlayHistoryQueriesFactory(database));
    Provider playlistRequestQueries = providesPlaylistRequestQueriesProvider = DoubleCheck.provider(new DatabaseModule_ProvidesPlaylistRequestQueriesFactory(provideDatabaseProvider));
    // Unscoped: AddPlayHistoryItem_Factory and ObserveSections_Factory each get a new store over
    // the shared history and playlist-request queries.
    this.sqlPlayHistoryStoreProvider = new SqlPlayHistoryStore_Factory(provideCoroutineDispatchersProvider,
        providesPlayHistoryQueriesProvider, playlistRequestQueries);
    ColorMapper_Factory colorMapperFactory = ColorMapper_Factory.InstanceHolder.INSTANCE;
    ExperienceElementMapper_Factory experienceElementMapperFactory = ExperienceElementMapper_Factory.InstanceHolder.INSTANCE;
    // The ColorMapper factory is passed through a raw cast; ExperienceElementMapper needs no
    // inputs.
    UserExperienceResponseToExperience_Factory userExperienceResponseToExperienceFactory = (UserExperienceResponseToExperience_Factory) (userExperienceResponseToExperienceProvider = new UserExperienceResponseToExperience_Factory((Provider) colorMapperFactory,
        experienceElementMapperFactory));
    SdkErrorToErrorRequest_Factory sdkErrorToErrorRequestFactory = SdkErrorToErrorRequest_Factory.InstanceHolder.INSTANCE;
    // Unscoped; each PostSdkError built through postSdkErrorProvider gets its own experience
    // repository.
    ExperienceRetrofitRepository_Factory experienceRetrofitRepositoryFactory = (ExperienceRetrofitRepository_Factory) (experienceRetrofitRepositoryProvider = new ExperienceRetrofitRepository_Factory(provideNorviniaApiProvider,
        retrofitRunnerProvider, providesAppConfigurationProvider, sdkErrorToErrorRequestFactory, userExperienceResponseToExperienceFactory));
    // postSdkErrorProvider is assigned inline so the logger factory captures it; its input is the
    // experience repository factory just above.
    this.apiNonFatalExceptionLoggerProvider = ApiNonFatalExceptionLogger_Factory.create(postSdkErrorProvider = new PostSdkError_Factory(provideCoroutineDispatchersProvider,
        (Provider) experienceRetrofitRepositoryFactory));
    // The favorite-burst store receives the non-fatal logger; the listened-burst store below does
    // not.
    Provider favoriteBurstQueries = providesFavoriteBurstQueriesProvider = DoubleCheck.provider(new DatabaseModule_ProvidesFavoriteBurstQueriesFactory(provideDatabaseProvider));
    this.sqlFavoriteBurstStoreProvider = new SqlFavoriteBurstStore_Factory(provideCoroutineDispatchersProvider,
        (Provider) apiNonFatalExceptionLoggerProvider, favoriteBurstQueries);
    Provider listenedBurstQueries = providesListenedBurstQueriesProvider = DoubleCheck.provider(new DatabaseModule_ProvidesListenedBurstQueriesFactory(provideDatabaseProvider));
    // The listened-burst store goes into ObserveSections as this raw-cast local rather than from
    // its field; both are the same factory object.
    SqlListenedBurstStore_Factory sqlListenedBurstStoreFactory = (SqlListenedBurstStore_Factory) (sqlListenedBurstStoreProvider = new SqlListenedBurstStore_Factory(provideCoroutineDispatchersProvider,
        listenedBurstQueries));
    // Combines the section repository with the play-history, favorite and listened stores;
    // unscoped, so GetSection_Factory and FeedViewModel_Factory get new instances per build.
    this.observeSectionsProvider = new ObserveSections_Factory(provideCoroutineDispatchersProvider,
        (Provider) sectionRetrofitRepositoryProvider, (Provider) sqlPlayHistoryStoreProvider,
        (Provider) sqlFavoriteBurstStoreProvider, (Provider) sqlListenedBurstStoreFactory);
    RoundedCarouselItemMapper_Factory roundedCarouselItemMapperFactory = RoundedCarouselItemMapper_Factory.InstanceHolder.INSTANCE;
    SectionToRoundedCarouselItems_Factory sectionToRoundedCarouselItemsFactory = (SectionToRoundedCarouselItems_Factory) (sectionToRoundedCarouselItemsProvider = new SectionToRoundedCarouselItems_Factory(roundedCarouselItemMapperFactory));
    HorizontalCarouselItemMapper_Factory horizontalCarouselItemMapperFactory = HorizontalCarouselItemMapper_Factory.InstanceHolder.INSTANCE;
    SectionToHorizontalCarouselItems_Factory sectionToHorizontalCarouselItemsFactory = (SectionToHorizontalCarouselItems_Factory) (sectionToHorizontalCarouselItemsProvider = new SectionToHorizontalCarouselItems_Factory(horizontalCarouselItemMapperFactory));
    ListItemMapper_Factory listItemMapperFactory = ListItemMapper_Factory.InstanceHolder.INSTANCE;
    BurstItemMapper_Factory burstItemMapperFactory = BurstItemMapper_Factory.InstanceHolder.INSTANCE;
    PlaylistItemMapper_Factory playlistItemMapperFactory = PlaylistItemMapper_Factory.InstanceHolder.INSTANCE;
    // The list mapper combines the item mappers with the rounded and horizontal carousel mappers;
    // SectionToSectionItems below reuses the same stateless item-mapper singletons.
    this.sectionToListSectionProvider = new SectionToListSection_Factory(listItemMapperFactory, burstItemMapperFactory,
        playlistItemMapperFactory, sectionToRoundedCarouselItemsFactory, sectionToHorizontalCarouselItemsFactory);
    // The floating player manager is resolved later, in initialize2, to break the dependency cycle.
    DelegateFactory floatingPlayerManagerDelegate = (DelegateFactory) (floatingPlayerManagerProvider = new DelegateFactory<>());
    // Captures the placeholder rather than a manager, so the player-type provider can be wired now
    // and only reaches a manager after initialize2.
    this.activityBasedPlayerTypeProvider = ActivityBasedPlayerTypeProvider_Factory.create(this.topActivityProvider,
        floatingPlayerManagerDelegate);
    IdGenerator_Factory idGeneratorFactory = IdGenerator_Factory.InstanceHolder.INSTANCE;
    // One AppSessionId per component, built with an IdGenerator on first get().
    Provider appSessionId = appSessionIdProvider = DoubleCheck.provider(new AppSessionId_Factory(idGeneratorFactory));
    ActivityBasedAppVisibilityProvider_Factory appVisibilityFactory = (ActivityBasedAppVisibilityProvider_Factory) (activityBasedAppVisibilityProvider = new ActivityBasedAppVisibilityProvider_Factory(topActivityProvider));
    TimestampProvider_Factory timestampProviderFactory = TimestampProvider_Factory.InstanceHolder.INSTANCE;
    NetworkTypeProvider_Factory networkTypeProviderFactory = NetworkTypeProvider_Factory.InstanceHolder.INSTANCE;
    // The payload provider factory comes from create() rather than an InstanceHolder, and is
    // passed raw like most inputs of PostPlayerEvent_Factory.
    NorviniaPlayerSdkEventPayloadProvider_Factory payloadProviderFactory = NorviniaPlayerSdkEventPayloadProvider_Factory.create();
    SdkInfoProvider_Factory sdkInfoProviderFactory = SdkInfoProvider_Factory.InstanceHolder.INSTANCE;
    // Twelve inputs mixing scoped sources (user repository, preferences, session id, ui-mode
    // source) with unscoped ones (configuration, timestamp, player type, network type, visibility,
    // payload, SDK info), so each event poster built here has new helpers over shared state.
    PostPlayerEvent_Factory postPlayerEventFactory = (PostPlayerEvent_Factory) (this.postPlayerEventProvider = new PostPlayerEvent_Factory(provideCoroutineDispatchersProvider,
        (Provider) userRetrofitRepositoryProvider, (Provider) userPreferencesImplProvider,
        providesAppConfigurationProvider, timestampProviderFactory, (Provider) activityBasedPlayerTypeProvider,
        (Provider) networkTypeProviderFactory, appSessionId, (Provider) appVisibilityFactory,
        (Provider) uiModeRequestSourceProvider, (Provider) payloadProviderFactory, sdkInfoProviderFactory));
    TimeSource_Factory timeSourceFactory = TimeSource_Factory.InstanceHolder.INSTANCE;
    // Each logger sits on a PostPlayerEvent whose player-type input depends on the
    // floating-manager placeholder, so loggers from this factory rely on initialize2 having run.
    this.sdkEventLoggerProvider = new SdkEventLogger_Factory((Provider) uiModeRequestSourceProvider,
        (Provider) timeSourceFactory, postPlayerEventFactory);
    // Read by the feed and playlists view models; each build creates a new AddPlayHistoryItem over
    // a new history store.
    this.addPlayHistoryItemProvider = new AddPlayHistoryItem_Factory(provideCoroutineDispatchersProvider,
        (Provider) sqlPlayHistoryStoreProvider);
    // Unscoped; each view model that receives it gets its own UrlOpener.
    this.urlOpenerProvider = new UrlOpener_Factory(applicationContextProvider);
    // DoubleCheck image cache; the unscoped settings repository built around it means every
    // repository instance holds the same cache.
    Provider preferenceImageCache = preferenceImageCacheProvider = DoubleCheck.provider(PreferenceImageCache_Factory.InstanceHolder.INSTANCE);
    AppSettingsResponseToAppSettings_Factory appSettingsResponseMapperFactory = AppSettingsResponseToAppSettings_Factory.InstanceHolder.INSTANCE;
    // Unscoped settings repository, read through raw casts by GetShareTexts_Factory and
    // BurstResponseToBurst_Factory.
    AppSettingsCachedRepository_Factory appSettingsCachedRepositoryFactory = (AppSettingsCachedRepository_Factory) (appSettingsCachedRepositoryProvider = new AppSettingsCachedRepository_Factory(retrofitRunnerProvider,
        provideNorviniaSapiProvider, appSettingsResponseMapperFactory, preferenceImageCache, (Provider) userPreferencesImplProvider));
    GetShareTexts_Factory getShareTextsFactory = (GetShareTexts_Factory) (this.getShareTextsProvider = new GetShareTexts_Factory(provideCoroutineDispatchersProvider,
        (Provider) appSettingsCachedRepositoryFactory));
    // ScrollEventLogger gets the dispatchers and the SdkEventLogger factory; FeedViewModel_Factory
    // is its only reader.
    ScrollEventLogger_Factory scrollEventLoggerFactory = (ScrollEventLogger_Factory) (scrollEventLoggerProvider = new ScrollEventLogger_Factory(provideCoroutineDispatchersProvider,
        (Provider) sdkEventLoggerProvider));
    // Declared empty; the assignment inside the FeedViewModel_Factory call sets it to the
    // IdGenerator_Factory singleton, which PlaylistsViewModel_Factory then reuses.
    IdGenerator_Factory viewModelIdGeneratorFactory;
    // Thirteen providers: dispatchers, the three buses, resources, section observation and
    // mapping, logging, history, URL opening, share texts, scroll logging and ids. This factory
    // only backs the assisted factory below.
    FeedViewModel_Factory feedViewModelFactory = feedViewModelProvider = new FeedViewModel_Factory(provideCoroutineDispatchersProvider, provideAppEventBusProvider,
        providePlayRequestEventBusProvider, provideRepositoryErrorEventBusProvider, resourceProvider,
        observeSectionsProvider, sectionToListSectionProvider, (Provider) sdkEventLoggerProvider,
        addPlayHistoryItemProvider, urlOpenerProvider, getShareTextsFactory, scrollEventLoggerFactory,
        viewModelIdGeneratorFactory = idGeneratorFactory);
    // InstanceFactory wraps one assisted-factory object, so the FeedViewModel map entry returns
    // the same object on every get().
    factoryProvider = InstanceFactory.create(new FeedViewModel_AssistedFactory_Impl(feedViewModelFactory));
    // DoubleCheck: one stack-size holder shared by the playlists view models and each
    // HomeActivity's navigation controller.
    Provider navigationStackSizeProvider = updatableNavigationStackSizeProvider = DoubleCheck.provider(UpdatableNavigationStackSizeProvider_Factory.create());
    // GetSection is unscoped and built on ObserveSections; only PlaylistsViewModel_Factory reads
    // it.
    GetSection_Factory getSectionFactory = (GetSection_Factory) (getSectionProvider = new GetSection_Factory(provideCoroutineDispatchersProvider,
        observeSectionsProvider));
    // SectionToSectionItems takes the five item mappers directly, unlike SectionToListSection,
    // which also goes through the carousel mappers.
    SectionToSectionItems_Factory sectionToSectionItemsFactory = (SectionToSectionItems_Factory) (sectionToSectionItemsProvider = new SectionToSectionItems_Factory(listItemMapperFactory,
        burstItemMapperFactory, roundedCarouselItemMapperFactory, playlistItemMapperFactory, horizontalCarouselItemMapperFactory));
    // Thirteen providers again; the navigation stack-size provider is the scoped one created
    // above, so all playlists view models see the same holder.
    PlaylistsViewModel_Factory playlistsViewModelFactory = playlistsViewModelProvider = new PlaylistsViewModel_Factory(provideCoroutineDispatchersProvider,
        navigationStackSizeProvider, providePlayRequestEventBusProvider, provideAppEventBusProvider,
        provideRepositoryErrorEventBusProvider, resourceProvider, getSectionFactory, sectionToSectionItemsFactory, urlOpenerProvider,
        (Provider) sdkEventLoggerProvider, getShareTextsProvider, addPlayHistoryItemProvider, viewModelIdGeneratorFactory);
    // Same wrapping as factoryProvider: one PlaylistsViewModel assisted factory, returned on every
    // get().
    factoryProvider2 = InstanceFactory.create(new PlaylistsViewModel_AssistedFactory_Impl(playlistsViewModelFactory));
    // MapFactory.builder(2) with exactly two entries; the raw casts turn the Object-typed
    // providers into map values.
    mapOfClassOfAndAssistedSavedStateViewModelFactoryOfProvider = MapFactory.<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>builder(2)
        .put(FeedViewModel.class, (Provider) factoryProvider).put(PlaylistsViewModel.class, (Provider) factoryProvider2).build();
    // Built with create() over the dispatchers; the ViewModel map holds it under
    // MiniPlayerViewModel.class.
    miniPlayerViewModelProvider = MiniPlayerViewModel_Factory.create(this.provideCoroutineDispatchersProvider);
    provideAnalyticsCollectorProvider = DoubleCheck.provider(PlaybackModule_ProvideAnalyticsCollectorFactory.InstanceHolder.INSTANCE);
    // DoubleCheck, so the cache and the DownloadManager built from it share one database provider.
    Provider exoPlayerDatabase = provideExoPlayerDatabaseProvider = DoubleCheck.provider(new DownloadModule_ProvideExoPlayerDatabaseFactory(applicationContextProvider));
    // The download cache builds on the shared database provider and is itself DoubleCheck.
    this.provideDownloadCacheProvider = DoubleCheck.provider(new DownloadModule_ProvideDownloadCacheFactory(applicationContextProvider,
        exoPlayerDatabase));
    // Empty placeholder for BurstExoPlayer: AdvertisementManager and AdUriResolver need it here,
    // yet BurstExoPlayer needs PlayerEventFlow, which needs ExoPlayer, which needs the media
    // source factory, which needs AdUriResolver again; initialize2 closes that loop with
    // setDelegate.
    this.burstExoPlayerProvider = new DelegateFactory<>();
    // DoubleCheck: one application CoroutineScope, built on the dispatchers.
    this.provideApplicationScopeProvider = DoubleCheck.provider(new AppModule_ProvideApplicationScopeFactory(provideCoroutineDispatchersProvider));
    // Ad events go through the shared user repository and the PostPlayerEvent factory.
    this.postAdvertisementEventProvider = new PostAdvertisementEvent_Factory(provideCoroutineDispatchersProvider,
        (Provider) userRetrofitRepositoryProvider, postPlayerEventProvider);
    // Second placeholder, for ExoPlayer: ExoPlayerMessageSetter needs the player now, while the
    // player's own media source factory is only finished at the end of this method.
    DelegateFactory exoPlayerDelegate = (DelegateFactory) (provideExoPlayerProvider = new DelegateFactory<>());
    ExoPlayerMessageSetter_Factory exoPlayerMessageSetterFactory = (ExoPlayerMessageSetter_Factory) (exoPlayerMessageSetterProvider = new ExoPlayerMessageSetter_Factory(provideCoroutineDispatchersProvider,
        exoPlayerDelegate));
    // AdvertisementManager receives the BurstExoPlayer placeholder and is unscoped;
    // GetAdvertisementUrl_Factory is its only reader.
    AdvertisementManager_Factory advertisementManagerFactory = (AdvertisementManager_Factory) (advertisementManagerProvider = new AdvertisementManager_Factory(provideApplicationScopeProvider,
        (Provider) burstExoPlayerProvider, postAdvertisementEventProvider, exoPlayerMessageSetterFactory));
    // Combines the user repository with AdvertisementManager; AdUriResolver is its only reader.
    GetAdvertisementUrl_Factory getAdvertisementUrlFactory = (GetAdvertisementUrl_Factory) (getAdvertisementUrlProvider = new GetAdvertisementUrl_Factory(provideCoroutineDispatchersProvider,
        (Provider) userRetrofitRepositoryProvider, (Provider) advertisementManagerFactory));
    // AdUriResolver ties ad URLs back to BurstExoPlayer and user preferences; it feeds the media
    // source factory, which is how the ExoPlayer comes to depend on BurstExoPlayer.
    AdUriResolver_Factory adUriResolverFactory = (AdUriResolver_Factory) (adUriResolverProvider = new AdUriResolver_Factory((Provider) burstExoPlayerProvider,
        getAdvertisementUrlFactory, (Provider) userPreferencesImplProvider));
    ConnectivityChecker_Factory connectivityCheckerFactory = ConnectivityChecker_Factory.InstanceHolder.INSTANCE;
    // The download-only interceptor uses the stateless connectivity checker; its client factory
    // also reads the configuration.
    DownloadOnlyInterceptor_Factory downloadOnlyInterceptorFactory = (DownloadOnlyInterceptor_Factory) (downloadOnlyInterceptorProvider = new DownloadOnlyInterceptor_Factory(connectivityCheckerFactory));
    NetworkModule_ProvideDownloadOnlyOkHttpClientFactory downloadOnlyOkHttpClientFactory = (NetworkModule_ProvideDownloadOnlyOkHttpClientFactory) (provideDownloadOnlyOkHttpClientProvider = new NetworkModule_ProvideDownloadOnlyOkHttpClientFactory(downloadOnlyInterceptorFactory,
        providesAppConfigurationProvider));
    // Combines context, the shared download cache, AdUriResolver and the download-only client into
    // the media source factory that the ExoPlayer receives.
    provideMediaSourceFactoryProvider = new DownloadModule_ProvideMediaSourceFactoryFactory(applicationContextProvider,
        provideDownloadCacheProvider, adUriResolverFactory, downloadOnlyOkHttpClientFactory);
  }

  /**
   * Second wiring pass, run after initialize. It first gives the ExoPlayer placeholder its target,
   * builds player events, playlists, media mapping, downloads and the MediaPlayer, sets the
   * BurstExoPlayer placeholder, then wires user, keyword and share use cases, both ViewModel maps
   * and finally the floating player manager. The context argument is not read; the context comes
   * from applicationContextProvider.
   */
  private void initialize2(Context context) {
    // Set before anything else in this pass; DoubleCheck makes the player a component singleton.
    // DelegateFactory accepts only one setDelegate per placeholder, so this line must not run
    // twice.
    DelegateFactory.setDelegate(provideExoPlayerProvider,
        DoubleCheck.provider(new PlaybackModule_ProvideExoPlayerFactory(applicationContextProvider, provideAnalyticsCollectorProvider,
        provideMediaSourceFactoryProvider)));
    // Unscoped: BurstExoPlayer, AdState and each ListenedMediaObserver.Factory get separate
    // PlayerEventFlow objects, all over the one ExoPlayer.
    PlayerEventFlow_Factory playerEventFlowFactory = (PlayerEventFlow_Factory) (this.playerEventFlowProvider = new PlayerEventFlow_Factory(provideExoPlayerProvider,
        provideCoroutineDispatchersProvider));
    // The observer factory combines the application scope, dispatchers, event flow and the shared
    // analytics collector.
    this.factoryProvider3 = new ListenedMediaObserver_Factory_Factory(provideApplicationScopeProvider,
        provideCoroutineDispatchersProvider, playerEventFlowFactory, provideAnalyticsCollectorProvider);
    NetworkModule_ProvideJsonFactory jsonFactory = NetworkModule_ProvideJsonFactory.InstanceHolder.INSTANCE;
    // The voice-search endpoint builds on the unscoped Retrofit client provider, so it gets a
    // client of its own.
    VoiceSearchEndpoint_Factory voiceSearchEndpointFactory = (VoiceSearchEndpoint_Factory) (voiceSearchEndpointProvider = new VoiceSearchEndpoint_Factory(provideCoroutineDispatchersProvider,
        providesAppConfigurationProvider, jsonFactory, provideRetrofitOkHttpClientProvider));
    // Reads the unscoped app preferences provider; StreamUrlCreator_Factory is its only reader.
    IntroSharedPreferences_Factory introSharedPreferencesFactory = (IntroSharedPreferences_Factory) (introSharedPreferencesProvider = new IntroSharedPreferences_Factory(provideAppPreferencesProvider));
    // Stream URLs depend on both the intro and the user preferences.
    StreamUrlCreator_Factory streamUrlCreatorFactory = (StreamUrlCreator_Factory) (streamUrlCreatorProvider = new StreamUrlCreator_Factory((Provider) introSharedPreferencesFactory,
        (Provider) userPreferencesImplProvider));
    BurstMediaResponseMapper_Factory burstMediaResponseMapperFactory = BurstMediaResponseMapper_Factory.InstanceHolder.INSTANCE;
    // Burst mapping pulls in the non-fatal logger, app settings, stream URLs and configuration;
    // TopStoryResponseToPlaylist is its only reader.
    BurstResponseToBurst_Factory burstResponseToBurstFactory = (BurstResponseToBurst_Factory) (burstResponseToBurstProvider = new BurstResponseToBurst_Factory(burstMediaResponseMapperFactory,
        (Provider) apiNonFatalExceptionLoggerProvider, (Provider) appSettingsCachedRepositoryProvider, streamUrlCreatorFactory,
        providesAppConfigurationProvider));
    TopStoryResponseToPlaylist_Factory topStoryResponseToPlaylistFactory = (TopStoryResponseToPlaylist_Factory) (topStoryResponseToPlaylistProvider = new TopStoryResponseToPlaylist_Factory(burstResponseToBurstFactory));
    PlaylistsResponseMapper_Factory playlistsResponseMapperFactory = PlaylistsResponseMapper_Factory.InstanceHolder.INSTANCE;
    // DoubleCheck: one playlist repository shared by ObservePlaylist, GetPlaylist and
    // NotifyPlayedUri.
    Provider playlistRetrofitRepository = playlistRetrofitRepositoryProvider = DoubleCheck.provider(new PlaylistRetrofitRepository_Factory(provideNorviniaV2ApiProvider,
        voiceSearchEndpointFactory, retrofitRunnerProvider, topStoryResponseToPlaylistFactory, playlistsResponseMapperFactory));
    // ObservePlaylist combines the playlist repository with the favorite store; BurstExoPlayer is
    // its only reader in the wiring.
    this.observePlaylistProvider = new ObservePlaylist_Factory(provideCoroutineDispatchersProvider, playlistRetrofitRepository,
        (Provider) sqlFavoriteBurstStoreProvider);
    // Unscoped mapper over the resources, read by BurstExoPlayer.
    this.burstToMediaItemProvider = new BurstToMediaItem_Factory(resourceProvider);
    // The metadata mapper needs context, dispatchers and configuration; the ExoPlayer item mapper
    // on the next line wraps it.
    MediaItemToMediaMetadataCompat_Factory mediaItemToMediaMetadataCompatFactory = (MediaItemToMediaMetadataCompat_Factory) (mediaItemToMediaMetadataCompatProvider = new MediaItemToMediaMetadataCompat_Factory(applicationContextProvider,
        provideCoroutineDispatchersProvider, providesAppConfigurationProvider));
    this.mediaItemToExoPlayerMediaItemMapperProvider = new MediaItemToExoPlayerMediaItemMapper_Factory(mediaItemToMediaMetadataCompatFactory);
    // DoubleCheck: BurstExoPlayer and every MusicService NotificationBuilder use the same
    // ImageDownloader.
    this.imageDownloaderProvider = DoubleCheck.provider(new ImageDownloader_Factory(applicationContextProvider,
        provideCoroutineDispatchersProvider, providesAppConfigurationProvider));
    // The DownloadManager shares the ExoPlayer database and cache with the playback path;
    // DoubleCheck means MusicDownloadService and DownloadTracker see one manager.
    Provider downloadManager = provideDownloadManagerProvider = DoubleCheck.provider(new DownloadModule_ProvideDownloadManagerFactory(applicationContextProvider,
        provideExoPlayerDatabaseProvider, provideDownloadCacheProvider, provideDownloadOnlyOkHttpClientProvider));
    // DoubleCheck: BurstDownloader and MusicDownloadService receive the same DownloadTracker.
    Provider downloadTracker = downloadTrackerProvider = DoubleCheck.provider(new DownloadTracker_Factory(downloadManager));
    // Unscoped cleaner over the shared download cache; BurstDownloader is its only reader.
    BurstCacheCleaner_Factory burstCacheCleanerFactory = (BurstCacheCleaner_Factory) (burstCacheCleanerProvider = new BurstCacheCleaner_Factory(provideDownloadCacheProvider));
    // BurstDownloader combines context, logging, the scoped tracker and the cache cleaner;
    // MediaPlayer is its only reader.
    BurstDownloader_Factory burstDownloaderFactory = (BurstDownloader_Factory) (burstDownloaderProvider = new BurstDownloader_Factory(applicationContextProvider,
        (Provider) sdkEventLoggerProvider, downloadTracker, burstCacheCleanerFactory));
    // DoubleCheck: one MediaPlayer, shared by BurstExoPlayer and each MusicPlaybackPreparer.
    Provider mediaPlayer = mediaPlayerProvider = DoubleCheck.provider(new MediaPlayer_Factory(provideExoPlayerProvider,
        burstDownloaderFactory, (Provider) sdkEventLoggerProvider, mediaSessionConnectionProvider));
    // AdState is unscoped and only BurstExoPlayer reads it, so in practice one AdState exists.
    AdState_Factory adStateFactory = (AdState_Factory) (adStateProvider = new AdState_Factory(playerEventFlowProvider,
        provideApplicationScopeProvider, exoPlayerMessageSetterProvider));
    // Closes the BurstExoPlayer loop opened in initialize; by now the event flow, observer
    // factory, playlist, mappers, image downloader, MediaPlayer and AdState all exist. DoubleCheck
    // means the first get() builds the player and every later reader, including view models, ad
    // code, NorviniaDependencies and MusicService, receives the same one.
    DelegateFactory.setDelegate(burstExoPlayerProvider,
        DoubleCheck.provider(new BurstExoPlayer_Factory(playerEventFlowProvider, factoryProvider3,
        provideApplicationScopeProvider, observePlaylistProvider, burstToMediaItemProvider,
        mediaItemToExoPlayerMediaItemMapperProvider, imageDownloaderProvider, mediaPlayer, adStateFactory)));
    // Unscoped Vibrator over the context; FloatingPlayerViewModel_Factory is its only reader.
    this.vibratorProvider = new Vibrator_Factory(applicationContextProvider);
    // DoubleCheck: the configuration written through the NorviniaDependencies setter is the same
    // object that the floating and full player ViewModels read.
    Provider updatablePlayerConfiguration = this.updatablePlayerConfigurationProvider = DoubleCheck.provider(UpdatablePlayerConfiguration_Factory.InstanceHolder.INSTANCE);
    // Reads the floating manager through its placeholder, which is set only at the end of this
    // method; FloatingPlayerViewModel is itself reachable from the manager through the ViewModel
    // map, which is the loop the placeholder closes.
    floatingPlayerViewModelProvider = new FloatingPlayerViewModel_Factory(provideCoroutineDispatchersProvider,
        (Provider) burstExoPlayerProvider, resourceProvider, vibratorProvider,
        (Provider) floatingPlayerManagerProvider, urlOpenerProvider, (Provider) sdkEventLoggerProvider,
        updatablePlayerConfiguration);
    this.shareTextsToShareMenuItemProvider = new ShareTextsToShareMenuItem_Factory(resourceProvider);
    IdGenerator_Factory idGeneratorFactory = IdGenerator_Factory.InstanceHolder.INSTANCE;
    // RegisterUser combines the user repository, ids, preferences, ui mode and logging;
    // GetUser_Factory takes it next.
    RegisterUser_Factory registerUserFactory = (RegisterUser_Factory) (registerUserProvider = new RegisterUser_Factory(provideCoroutineDispatchersProvider,
        (Provider) userRetrofitRepositoryProvider, idGeneratorFactory, (Provider) userPreferencesImplProvider,
        (Provider) uiModeRequestSourceProvider, (Provider) sdkEventLoggerProvider));
    GetUser_Factory getUserFactory = new GetUser_Factory(provideCoroutineDispatchersProvider,
        (Provider) userPreferencesImplProvider, registerUserFactory);
    // Field and local hold the same factory; AddKeyword and DeleteKeyword take the local.
    getUserProvider = getUserFactory;
    AddKeyword_Factory addKeywordFactory = (AddKeyword_Factory) (addKeywordProvider = new AddKeyword_Factory(provideCoroutineDispatchersProvider,
        getUserFactory, (Provider) userRetrofitRepositoryProvider));
    DeleteKeyword_Factory deleteKeywordFactory = (DeleteKeyword_Factory) (deleteKeywordProvider = new DeleteKeyword_Factory(provideCoroutineDispatchersProvider,
        getUserFactory, (Provider) userRetrofitRepositoryProvider));
    // ToggleKeyword composes the add and delete use cases; PlayerViewModel_Factory is its only
    // reader.
    this.toggleKeywordProvider = new ToggleKeyword_Factory(provideCoroutineDispatchersProvider, addKeywordFactory, deleteKeywordFactory);
    // Add and delete favorite both work on unscoped favorite stores over the one scoped
    // favorite-burst query object.
    this.addFavoriteBurstProvider = new AddFavoriteBurst_Factory(provideCoroutineDispatchersProvider,
        (Provider) sqlFavoriteBurstStoreProvider);
    this.deleteFavoriteBurstProvider = new DeleteFavoriteBurst_Factory(provideCoroutineDispatchersProvider,
        (Provider) sqlFavoriteBurstStoreProvider);
    // Selected keywords are observed through the shared user repository.
    this.observeSelectedKeywordsProvider = new ObserveSelectedKeywords_Factory(provideCoroutineDispatchersProvider,
        (Provider) userRetrofitRepositoryProvider);
    // DoubleCheck cache, so the unscoped share-URL repository instances hold the same cache
    // object.
    Provider burstShareUrlCache = burstShareUrlCacheProvider = DoubleCheck.provider(BurstShareUrlCache_Factory.InstanceHolder.INSTANCE);
    ShareUrlResponseToShareUrl_Factory shareUrlResponseMapperFactory = ShareUrlResponseToShareUrl_Factory.InstanceHolder.INSTANCE;
    BurstUrlRetrofitRepository_Factory burstUrlRetrofitRepositoryFactory = (BurstUrlRetrofitRepository_Factory) (burstUrlRetrofitRepositoryProvider = new BurstUrlRetrofitRepository_Factory(provideNorviniaV2ApiProvider,
        retrofitRunnerProvider, burstShareUrlCache, shareUrlResponseMapperFactory));
    GetShareUrl_Factory getShareUrlFactory;
    // The local lets PlayerViewModel_Factory below receive the same factory object as the field.
    getShareUrlProvider = getShareUrlFactory = new GetShareUrl_Factory(provideCoroutineDispatchersProvider, (Provider) burstUrlRetrofitRepositoryFactory);
    // Sixteen providers; BurstExoPlayer and the player configuration are scoped, so every
    // PlayerViewModel uses the same player and reads the same configuration.
    playerViewModelProvider = new PlayerViewModel_Factory(provideCoroutineDispatchersProvider,
        providePlayRequestEventBusProvider, provideAppEventBusProvider, resourceProvider,
        burstExoPlayerProvider, getShareTextsProvider, shareTextsToShareMenuItemProvider,
        (Provider) sdkEventLoggerProvider, urlOpenerProvider, toggleKeywordProvider,
        (Provider) userPreferencesImplProvider, addFavoriteBurstProvider, deleteFavoriteBurstProvider,
        observeSelectedKeywordsProvider, getShareUrlFactory, (Provider) updatablePlayerConfigurationProvider);
    // The container view model needs only the dispatchers and BurstExoPlayer.
    playerContainerViewModelProvider = new PlayerContainerViewModel_Factory(provideCoroutineDispatchersProvider, burstExoPlayerProvider);
    // MapProviderFactory.builder(5) with exactly five entries; HostViewModel comes straight from
    // its factory singleton.
    MapProviderFactory factory = (MapProviderFactory) (mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
        .put(HostViewModel.class, (Provider) HostViewModel_Factory.InstanceHolder.INSTANCE)
        .put(MiniPlayerViewModel.class, (Provider) miniPlayerViewModelProvider)
        .put(FloatingPlayerViewModel.class, (Provider) floatingPlayerViewModelProvider)
        .put(PlayerViewModel.class, (Provider) playerViewModelProvider)
        .put(PlayerContainerViewModel.class, (Provider) playerContainerViewModelProvider).build());
    // Unscoped, so each Lazy handed to an activity or fragment, and the floating player manager,
    // ends up with its own InjectingSavedStateViewModelFactory, all backed by the same two maps.
    InjectingSavedStateViewModelFactory_Factory injectingSavedStateViewModelFactory = (InjectingSavedStateViewModelFactory_Factory) (injectingSavedStateViewModelFactoryProvider = new InjectingSavedStateViewModelFactory_Factory(mapOfClassOfAndAssistedSavedStateViewModelFactoryOfProvider,
        factory));
    // Last placeholder: FloatingPlayerManager needs the ViewModel factory built above, whose map
    // holds FloatingPlayerViewModel, which needs the manager. DoubleCheck gives one manager per
    // component, and after this line all three placeholders have targets.
    DelegateFactory.setDelegate(floatingPlayerManagerProvider,
        DoubleCheck.provider(new FloatingPlayerManager_Factory(provideCoroutineDispatchersProvider, topActivityProvider,
        injectingSavedStateViewModelFactory)));
    // DoubleCheck over a stateless factory, so the controller is one object per component.
    playbackNotificationControllerProvider = DoubleCheck.provider(PlaybackNotificationController_Factory.InstanceHolder.INSTANCE);
  }

  /**
   * Fills every field of NorviniaDependencies. Scoped fields (the session connection, player,
   * configuration, floating manager, notification controller and user preferences) receive the
   * shared instances. The use-case fields get new objects.
   */
  private NorviniaDependencies injectNorviniaDependencies(NorviniaDependencies dependencies) {
    // Gives NorviniaDependencies its own injector, built with a fresh map on this call.
    NorviniaDependencies_MembersInjector.injectInjector(dependencies, dispatchingAndroidInjectorOfObject());
    NorviniaDependencies_MembersInjector.injectMediaSessionConnection(dependencies,
        mediaSessionConnectionProvider.get());
    NorviniaDependencies_MembersInjector.injectGetExperience(dependencies, getExperience());
    // mediaItemsPreparer() alone builds a whole GetPlaylist graph with its own stores, loggers and
    // user chain.
    NorviniaDependencies_MembersInjector.injectMediaItemsPreparer(dependencies, mediaItemsPreparer());
    // The first inject may be the call that builds BurstExoPlayer and, through its event flow, the
    // ExoPlayer.
    NorviniaDependencies_MembersInjector.injectBurstPlayer(dependencies, burstExoPlayerProvider.get());
    NorviniaDependencies_MembersInjector.injectAppDispatchers(dependencies,
        provideCoroutineDispatchersProvider.get());
    NorviniaDependencies_MembersInjector.injectPlayerConfigurationSetter(dependencies,
        updatablePlayerConfigurationProvider.get());
    NorviniaDependencies_MembersInjector.injectFloatingPlayerManager(dependencies,
        floatingPlayerManagerProvider.get());
    NorviniaDependencies_MembersInjector.injectConfigurationToExperienceMapper(dependencies,
        configurationToExperienceMapper());
    // RefreshInterestSettings gets a new GetUser chain but the shared user repository.
    NorviniaDependencies_MembersInjector.injectRefreshInterestSettings(dependencies, refreshInterestSettings());
    NorviniaDependencies_MembersInjector.injectPlaybackNotificationController(dependencies,
        playbackNotificationControllerProvider.get());
    NorviniaDependencies_MembersInjector.injectUserPreferences(dependencies, userPreferencesImplProvider.get());
    return dependencies;
  }

  /**
   * New ImageUrlMapper on each call; sectionRetrofitRepository() calls this directly and again
   * through sectionsResponseToSections(), so one repository holds two item mappers.
   */
  private ItemResponseToSectionItem itemResponseToSectionItem() {
    return new ItemResponseToSectionItem(appConfiguration(), new ImageUrlMapper());
  }

  /**
   * Direct variant of factoryProvider3; the MusicService subcomponent calls it, giving each
   * service a factory with its own PlayerEventFlow.
   */
  private ListenedMediaObserver.Factory listenedMediaObserverFactory() {
    return new ListenedMediaObserver.Factory(provideApplicationScopeProvider.get(), provideCoroutineDispatchersProvider.get(),
        playerEventFlow(), provideAnalyticsCollectorProvider.get());
  }

  /**
   * DeviceLocationSource is created inline per call; the location repository stores through the
   * shared user preferences.
   */
  private LocationCachedRepository locationCachedRepository() {
    return new LocationCachedRepository(new DeviceLocationSource(), userPreferencesImplProvider.get());
  }

  /**
   * Ten class keys, one per injectable type; Guava's ImmutableMap builder throws
   * IllegalArgumentException on a duplicate key at build(), so listing a class twice fails here.
   * Values are the anonymous providers from initialize, each returning a new subcomponent factory.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(10)
        .put(MusicDownloadService.class, (Provider) musicDownloadServiceSubcomponentFactoryProvider)
        .put(MusicService.class, (Provider) musicServiceSubcomponentFactoryProvider)
        .put(PlayerFragment.class, (Provider) playerFragmentSubcomponentFactoryProvider)
        .put(FullPlayerFragment.class, (Provider) fullPlayerFragmentSubcomponentFactoryProvider)
        .put(MiniPlayerFragment.class, (Provider) miniPlayerFragmentSubcomponentFactoryProvider)
        .put(FeedFragment.class, (Provider) feedFragmentSubcomponentFactoryProvider)
        .put(PlaylistsFragment.class, (Provider) playlistsFragmentSubcomponentFactoryProvider)
        .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
        .put(PlayerActivity.class, (Provider) playerActivitySubcomponentFactoryProvider)
        .put(MiniPlayer.class, (Provider) miniPlayerSubcomponentFactoryProvider).build();
  }

  /**
   * Direct variant of the metadata mapper, with a new configuration per call; burstSource() is the
   * caller.
   */
  private MediaItemToMediaMetadataCompat mediaItemToMediaMetadataCompat() {
    return new MediaItemToMediaMetadataCompat(applicationContext, provideCoroutineDispatchersProvider.get(),
        appConfiguration());
  }

  /**
   * Builds the preparer with a new GetPlaylist chain, a new IdGenerator and a new history item use
   * case; injectNorviniaDependencies is the only caller.
   */
  private MediaItemsPreparer mediaItemsPreparer() {
    return new MediaItemsPreparer(getPlaylist(), new IdGenerator(), addPlayHistoryItem());
  }

  /**
   * Combines a new GetUser chain with the two scoped repositories; burstSource() is the caller.
   */
  private NotifyPlayedUri notifyPlayedUri() {
    return new NotifyPlayedUri(provideCoroutineDispatchersProvider.get(), getUser(),
        userRetrofitRepositoryProvider.get(), playlistRetrofitRepositoryProvider.get());
  }

  /**
   * Direct variant of observeSectionsProvider: a new repository and three new stores over the
   * scoped caches and query objects.
   */
  private ObserveSections observeSections() {
    return new ObserveSections(provideCoroutineDispatchersProvider.get(), sectionRetrofitRepository(), sqlPlayHistoryStore(),
        sqlFavoriteBurstStore(), sqlListenedBurstStore());
  }

  /**
   * Reads the scoped ExoPlayer, so each new flow observes the same player;
   * listenedMediaObserverFactory() and the MusicService injection each call it and hold distinct
   * flows.
   */
  private PlayerEventFlow playerEventFlow() {
    return new PlayerEventFlow(provideExoPlayerProvider.get(), provideCoroutineDispatchersProvider.get());
  }

  /**
   * New mapper on each call over the shared preferences; sectionRetrofitRepository() is the
   * caller.
   */
  private PlaylistResponseToPlaylistInfoMapper playlistResponseToPlaylistInfoMapper() {
    return new PlaylistResponseToPlaylistInfoMapper(userPreferencesImplProvider.get());
  }

  /**
   * Direct twin of postPlayerEventProvider with the same twelve inputs; TimestampProvider,
   * NetworkTypeProvider, the payload provider and SdkInfoProvider are created inline.
   * sdkEventLogger() calls it for each logger it builds.
   */
  private PostPlayerEvent postPlayerEvent() {
    return new PostPlayerEvent(provideCoroutineDispatchersProvider.get(), userRetrofitRepositoryProvider.get(),
        userPreferencesImplProvider.get(), appConfiguration(), new TimestampProvider(),
        activityBasedPlayerTypeProvider(), new NetworkTypeProvider(), appSessionIdProvider.get(),
        activityBasedAppVisibilityProvider(), uiModeRequestSourceProvider.get(),
        new NorviniaPlayerSdkEventPayloadProvider(), new SdkInfoProvider());
  }

  /**
   * Each PostSdkError gets its own experience repository from experienceRetrofitRepository().
   */
  private PostSdkError postSdkError() {
    return new PostSdkError(provideCoroutineDispatchersProvider.get(), experienceRetrofitRepository());
  }

  /**
   * Combines a new GetUser chain with the shared user repository; injectNorviniaDependencies is
   * the only caller.
   */
  private RefreshInterestSettings refreshInterestSettings() {
    return new RefreshInterestSettings(provideCoroutineDispatchersProvider.get(), getUser(), userRetrofitRepositoryProvider.get());
  }

  /**
   * Each RegisterUser gets a new IdGenerator and its own SdkEventLogger chain; burstSource() and
   * getUser() call it.
   */
  private RegisterUser registerUser() {
    return new RegisterUser(provideCoroutineDispatchersProvider.get(), userRetrofitRepositoryProvider.get(),
        new IdGenerator(), userPreferencesImplProvider.get(), uiModeRequestSourceProvider.get(),
        sdkEventLogger());
  }

  /**
   * Called from burstSource(), getPlaylist(), registerUser() and the HomeActivity and FeedFragment
   * injections; each call builds a new TimeSource and a new PostPlayerEvent.
   */
  private SdkEventLogger sdkEventLogger() {
    return new SdkEventLogger(uiModeRequestSourceProvider.get(), new TimeSource(),
        postPlayerEvent());
  }

  private SectionResponseToSection sectionResponseToSection() {
    return new SectionResponseToSection(itemResponseToSectionItem());
  }

  /**
   * Direct variant of the section repository: new mappers and DeviceInfo per call, with the APIs,
   * runner and both caches from their providers.
   */
  private SectionRetrofitRepository sectionRetrofitRepository() {
    return new SectionRetrofitRepository(provideNorviniaApiProvider.get(), provideNorviniaV2ApiProvider.get(),
        provideNorviniaSapiProvider.get(), retrofitRunnerProvider.get(), sectionsResponseToSections(),
        itemResponseToSectionItem(), playlistResponseToPlaylistInfoMapper(), new DeviceInfo(),
        sectionCacheProvider.get(), playlistsResponseCacheProvider.get());
  }

  /**
   * Builds the section-to-media mapper with a new configuration and non-fatal logger chain;
   * burstSource() is the caller.
   */
  private SectionToMediaItem sectionToMediaItem() {
    return new SectionToMediaItem(applicationContext, provideCoroutineDispatchersProvider.get(),
        appConfiguration(), apiNonFatalExceptionLogger(), uiModeRequestSourceProvider.get(),
        environmentCheckerProvider.get());
  }

  private SectionsResponseToSections sectionsResponseToSections() {
    return new SectionsResponseToSections(sectionResponseToSection());
  }

  /**
   * The store object is new per call, but the favorite-burst query object comes from its
   * DoubleCheck provider, so all stores share it.
   */
  private SqlFavoriteBurstStore sqlFavoriteBurstStore() {
    return new SqlFavoriteBurstStore(provideCoroutineDispatchersProvider.get(), apiNonFatalExceptionLogger(),
        providesFavoriteBurstQueriesProvider.get());
  }

  /**
   * New store per call over the shared listened-burst queries; filterListenedBursts(),
   * getPlaylist(), observeSections() and the MusicService subcomponent call it.
   */
  private SqlListenedBurstStore sqlListenedBurstStore() {
    return new SqlListenedBurstStore(provideCoroutineDispatchersProvider.get(),
        providesListenedBurstQueriesProvider.get());
  }

  /**
   * New store per call over the shared history and playlist-request queries.
   */
  private SqlPlayHistoryStore sqlPlayHistoryStore() {
    return new SqlPlayHistoryStore(provideCoroutineDispatchersProvider.get(), providesPlayHistoryQueriesProvider.get(),
        providesPlaylistRequestQueriesProvider.get());
  }

  /**
   * New mapper over the shared resources; burstSource() is the caller.
   */
  private TopMenuCategoryToMediaItem topMenuCategoryToMediaItem() {
    return new TopMenuCategoryToMediaItem(resourceProvider.get());
  }

  /**
   * Both mappers need no inputs and are created inline; experienceRetrofitRepository() is the
   * caller.
   */
  private UserExperienceResponseToExperience userExperienceResponseToExperience() {
    return new UserExperienceResponseToExperience(new ColorMapper(), new ExperienceElementMapper());
  }

  @Override
  public void inject(NorviniaDependencies dependencies) {
    injectNorviniaDependencies(dependencies);
  }

  /**
   * Subcomponent for MiniPlayer; it holds no state and reads the parent component's providers
   * through DaggerAppComponent.this.
   */
  public final class MiniPlayerSubcomponentImpl
      implements SdkModule_ContributeFragment$norvinia_player_release.MiniPlayerSubcomponent {
    /**
     * The MiniPlayer argument is not kept; inject receives the instance again.
     */
    private MiniPlayerSubcomponentImpl(MiniPlayer player) {
    }

    /**
     * The navigation bus is the scoped app event bus; the ViewModel factory arrives as a Lazy, so
     * it is built on first use and then cached for this MiniPlayer.
     */
    private MiniPlayer injectMiniPlayer(MiniPlayer player) {
      MiniPlayer_MembersInjector.injectNavigationEventBus(player,
          DaggerAppComponent.this.provideAppEventBusProvider.get());
      MiniPlayer_MembersInjector.injectFactory(player,
          DoubleCheck.lazy(DaggerAppComponent.this.injectingSavedStateViewModelFactoryProvider));
      return player;
    }

    @Override
    public void inject(MiniPlayer player) {
      injectMiniPlayer(player);
    }
  }

  /**
   * Stateless; miniPlayerSubcomponentFactoryProvider returns a new one per lookup.
   */
  public final class MiniPlayerSubcomponentFactory
      implements SdkModule_ContributeFragment$norvinia_player_release.MiniPlayerSubcomponent.Factory {
    private MiniPlayerSubcomponentFactory() {
    }

    @Override
    public SdkModule_ContributeFragment$norvinia_player_release.MiniPlayerSubcomponent create(MiniPlayer player) {
      // A null player fails here with NullPointerException before any subcomponent exists.
      Preconditions.checkNotNull(player);
      return new MiniPlayerSubcomponentImpl(player);
    }
  }

  /**
   * Subcomponent for PlayerActivity; like MiniPlayer's, it keeps no state of its own.
   */
  public final class PlayerActivitySubcomponentImpl
      implements SdkModule_ContributePlayerActivity$norvinia_player_release.PlayerActivitySubcomponent {
    private PlayerActivitySubcomponentImpl(PlayerActivity activity) {
    }

    /**
     * Unlike MiniPlayer, the activity also receives its own DispatchingAndroidInjector, set
     * directly on the field.
     */
    private PlayerActivity injectPlayerActivity(PlayerActivity activity) {
      activity.injector = DaggerAppComponent.this.dispatchingAndroidInjectorOfObject();
      activity.factory = DoubleCheck.lazy(DaggerAppComponent.this.injectingSavedStateViewModelFactoryProvider);
      PlayerActivity_MembersInjector.injectNavigationEventBus(activity,
          DaggerAppComponent.this.provideAppEventBusProvider.get());
      return activity;
    }

    @Override
    public void inject(PlayerActivity activity) {
      injectPlayerActivity(activity);
    }
  }

  public final class PlayerActivitySubcomponentFactory
      implements SdkModule_ContributePlayerActivity$norvinia_player_release.PlayerActivitySubcomponent.Factory {
    private PlayerActivitySubcomponentFactory() {
    }

    @Override
    public SdkModule_ContributePlayerActivity$norvinia_player_release.PlayerActivitySubcomponent create(PlayerActivity activity) {
      // A null activity fails here with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new PlayerActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The only subcomponent with providers of its own: it wraps the activity so an AppNavigator and
   * a HomeNavigationController can be built from it.
   */
  public final class HomeActivitySubcomponentImpl
      implements HomeModule_ContributeHomeActivity$norvinia_player_release.HomeActivitySubcomponent {
    private Provider<AppNavigator> appNavigatorProvider;

    private Provider<HomeActivity> arg0Provider;

    private Provider<HomeNavigationController> homeNavigationControllerProvider;

    /**
     * Unlike the other subcomponents, the constructor uses its argument, wiring providers around
     * the activity before inject runs.
     */
    private HomeActivitySubcomponentImpl(HomeActivity activity) {
      initialize(activity);
    }

    private void initialize(HomeActivity activity) {
      // InstanceFactory holds the activity given to create, so the AppNavigator is built for that
      // activity.
      dagger.internal.Factory factory = (dagger.internal.Factory) (arg0Provider = InstanceFactory.create(activity));
      // DoubleCheck scopes the controller to this subcomponent: each HomeActivitySubcomponentImpl
      // builds one, with its own AppNavigator, while the stack-size provider is the component-wide
      // one.
      homeNavigationControllerProvider = DoubleCheck.provider(HomeNavigationController_Factory.create(appNavigatorProvider = new AppNavigator_Factory(factory),
          DaggerAppComponent.this.updatableNavigationStackSizeProvider));
    }

    /**
     * The controller comes from this subcomponent's provider; the three buses are the component
     * singletons and the logger is a new chain from sdkEventLogger().
     */
    private HomeActivity injectHomeActivity(HomeActivity activity) {
      activity.injector = DaggerAppComponent.this.dispatchingAndroidInjectorOfObject();
      activity.factory = DoubleCheck.lazy(DaggerAppComponent.this.injectingSavedStateViewModelFactoryProvider);
      HomeActivity_MembersInjector.injectPlayRequestEventBus(activity,
          DaggerAppComponent.this.providePlayRequestEventBusProvider.get());
      HomeActivity_MembersInjector.injectNavigationEventBus(activity,
          DaggerAppComponent.this.provideAppEventBusProvider.get());
      HomeActivity_MembersInjector.injectHomeNavigationController(activity,
          homeNavigationControllerProvider.get());
      HomeActivity_MembersInjector.injectRepositoryErrorEventBus(activity,
          DaggerAppComponent.this.provideRepositoryErrorEventBusProvider.get());
      HomeActivity_MembersInjector.injectLogger(activity, DaggerAppComponent.this.sdkEventLogger());
      return activity;
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }
  }

  public final class HomeActivitySubcomponentFactory
      implements HomeModule_ContributeHomeActivity$norvinia_player_release.HomeActivitySubcomponent.Factory {
    private HomeActivitySubcomponentFactory() {
    }

    @Override
    public HomeModule_ContributeHomeActivity$norvinia_player_release.HomeActivitySubcomponent create(HomeActivity activity) {
      // A null activity fails here with NullPointerException.
      Preconditions.checkNotNull(activity);
      return new HomeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for PlaylistsFragment; PlaylistsViewModel is reached later through the injected
   * ViewModel factory's assisted map.
   */
  public final class PlaylistsFragmentSubcomponentImpl implements PlaylistsFragmentSubcomponent {
    private PlaylistsFragmentSubcomponentImpl(PlaylistsFragment fragment) {
    }

    private PlaylistsFragment injectPlaylistsFragment(PlaylistsFragment fragment) {
      // Each fragment gets a new injector and its own Lazy over an unscoped ViewModel factory.
      fragment.injector = DaggerAppComponent.this.dispatchingAndroidInjectorOfObject();
      fragment.factory = DoubleCheck.lazy(DaggerAppComponent.this.injectingSavedStateViewModelFactoryProvider);
      return fragment;
    }

    @Override
    public void inject(PlaylistsFragment fragment) {
      injectPlaylistsFragment(fragment);
    }
  }

  public final class PlaylistsFragmentSubcomponentFactory implements PlaylistsFragmentSubcomponent.Factory {
    private PlaylistsFragmentSubcomponentFactory() {
    }

    @Override
    public PlaylistsFragmentSubcomponent create(PlaylistsFragment fragment) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new PlaylistsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for FeedFragment; FeedViewModel is reached later through the injected ViewModel
   * factory's assisted map.
   */
  public final class FeedFragmentSubcomponentImpl implements FeedFragmentSubcomponent {
    private FeedFragmentSubcomponentImpl(FeedFragment fragment) {
    }

    private FeedFragment injectFeedFragment(FeedFragment fragment) {
      fragment.injector = DaggerAppComponent.this.dispatchingAndroidInjectorOfObject();
      fragment.factory = DoubleCheck.lazy(DaggerAppComponent.this.injectingSavedStateViewModelFactoryProvider);
      // The fragment gets its own SdkEventLogger, built by sdkEventLogger().
      fragment.sdkEventLogger = DaggerAppComponent.this.sdkEventLogger();
      return fragment;
    }

    @Override
    public void inject(FeedFragment fragment) {
      injectFeedFragment(fragment);
    }
  }

  public final class FeedFragmentSubcomponentFactory implements FeedFragmentSubcomponent.Factory {
    private FeedFragmentSubcomponentFactory() {
    }

    @Override
    public FeedFragmentSubcomponent create(FeedFragment fragment) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new FeedFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for MiniPlayerFragment; it sets only the injector and the Lazy ViewModel factory.
   */
  public final class MiniPlayerFragmentSubcomponentImpl implements MiniPlayerFragmentSubcomponent {
    private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment fragment) {
    }

    private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment fragment) {
      fragment.injector = DaggerAppComponent.this.dispatchingAndroidInjectorOfObject();
      fragment.factory = DoubleCheck.lazy(DaggerAppComponent.this.injectingSavedStateViewModelFactoryProvider);
      return fragment;
    }

    @Override
    public void inject(MiniPlayerFragment fragment) {
      injectMiniPlayerFragment(fragment);
    }
  }

  public final class MiniPlayerFragmentSubcomponentFactory implements MiniPlayerFragmentSubcomponent.Factory {
    private MiniPlayerFragmentSubcomponentFactory() {
    }

    @Override
    public MiniPlayerFragmentSubcomponent create(MiniPlayerFragment fragment) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new MiniPlayerFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for FullPlayerFragment; it keeps no state of its own.
   */
  public final class FullPlayerFragmentSubcomponentImpl implements FullPlayerFragmentSubcomponent {
    private FullPlayerFragmentSubcomponentImpl(FullPlayerFragment fragment) {
    }

    private FullPlayerFragment injectFullPlayerFragment(FullPlayerFragment fragment) {
      fragment.injector = DaggerAppComponent.this.dispatchingAndroidInjectorOfObject();
      fragment.factory = DoubleCheck.lazy(DaggerAppComponent.this.injectingSavedStateViewModelFactoryProvider);
      DaggerAppComponent.this.apiNonFatalExceptionLogger();
      return fragment;
    }

    @Override
    public void inject(FullPlayerFragment fragment) {
      injectFullPlayerFragment(fragment);
    }
  }

  public final class FullPlayerFragmentSubcomponentFactory implements FullPlayerFragmentSubcomponent.Factory {
    private FullPlayerFragmentSubcomponentFactory() {
    }

    @Override
    public FullPlayerFragmentSubcomponent create(FullPlayerFragment fragment) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new FullPlayerFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for PlayerFragment; it keeps no state of its own.
   */
  public final class PlayerFragmentSubcomponentImpl implements PlayerFragmentSubcomponent {
    private PlayerFragmentSubcomponentImpl(PlayerFragment fragment) {
    }

    private PlayerFragment injectPlayerFragment(PlayerFragment fragment) {
      fragment.injector = DaggerAppComponent.this.dispatchingAndroidInjectorOfObject();
      fragment.factory = DoubleCheck.lazy(DaggerAppComponent.this.injectingSavedStateViewModelFactoryProvider);
      DaggerAppComponent.this.apiNonFatalExceptionLogger();
      return fragment;
    }

    @Override
    public void inject(PlayerFragment fragment) {
      injectPlayerFragment(fragment);
    }
  }

  public final class PlayerFragmentSubcomponentFactory implements PlayerFragmentSubcomponent.Factory {
    private PlayerFragmentSubcomponentFactory() {
    }

    @Override
    public PlayerFragmentSubcomponent create(PlayerFragment fragment) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new PlayerFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for MusicService; MusicPlaybackPreparer, NotificationBuilder, NotificationManager
   * and AddListenedBurst are built here, new on each call.
   */
  public final class MusicServiceSubcomponentImpl implements MusicServiceSubcomponent {
    private MusicServiceSubcomponentImpl(MusicService service) {
    }

    /**
     * Uses a new listened-burst store over the shared queries.
     */
    private AddListenedBurst addListenedBurst() {
      return new AddListenedBurst(DaggerAppComponent.this.provideCoroutineDispatchersProvider.get(),
          DaggerAppComponent.this.sqlListenedBurstStore());
    }

    /**
     * Mixes scoped objects (session connection, ExoPlayer, BurstExoPlayer, notification
     * controller, application scope) with new ones. notificationManager() runs here and again
     * inside notificationBuilder(), and burstSource() runs here and inside
     * musicPlaybackPreparer(), so each pair holds two different objects.
     */
    private MusicService injectMusicService(MusicService service) {
      service.mediaSessionConnection = DaggerAppComponent.this.mediaSessionConnectionProvider.get();
      // Reading provideExoPlayerProvider builds the ExoPlayer on first use, which pulls in the
      // media source factory, AdUriResolver and, through its placeholder, BurstExoPlayer.
      service.exoPlayer = DaggerAppComponent.this.provideExoPlayerProvider.get();
      service.playbackPreparer = musicPlaybackPreparer();
      service.burstSource = DaggerAppComponent.this.burstSource();
      service.notificationBuilder = notificationBuilder();
      service.notificationManager = notificationManager();
      service.addListenedBurst = addListenedBurst();
      service.listenedMediaObserverFactory = DaggerAppComponent.this.listenedMediaObserverFactory();
      service.burstExoPlayer = DaggerAppComponent.this.burstExoPlayerProvider.get();
      service.playerEventFlow = DaggerAppComponent.this.playerEventFlow();
      service.playbackNotificationController = DaggerAppComponent.this.playbackNotificationControllerProvider.get();
      service.applicationScope = DaggerAppComponent.this.provideApplicationScopeProvider.get();
      return service;
    }

    /**
     * The preparer pairs a new BurstSource with the shared MediaPlayer and a new
     * PlaybackRequestMapper.
     */
    private MusicPlaybackPreparer musicPlaybackPreparer() {
      return new MusicPlaybackPreparer(DaggerAppComponent.this.burstSource(),
          DaggerAppComponent.this.mediaPlayerProvider.get(), new PlaybackRequestMapper());
    }

    /**
     * The builder gets its own NotificationManager and the shared ImageDownloader.
     */
    private NotificationBuilder notificationBuilder() {
      return new NotificationBuilder(DaggerAppComponent.this.applicationContext, notificationManager(),
          DaggerAppComponent.this.imageDownloaderProvider.get());
    }

    /**
     * Each call creates a new manager over the application context.
     */
    private NotificationManager notificationManager() {
      return new NotificationManager(DaggerAppComponent.this.applicationContext);
    }

    @Override
    public void inject(MusicService service) {
      injectMusicService(service);
    }
  }

  public final class MusicServiceSubcomponentFactory implements MusicServiceSubcomponent.Factory {
    private MusicServiceSubcomponentFactory() {
    }

    @Override
    public MusicServiceSubcomponent create(MusicService service) {
      // A null service fails here with NullPointerException.
      Preconditions.checkNotNull(service);
      return new MusicServiceSubcomponentImpl(service);
    }
  }

  /**
   * Subcomponent for MusicDownloadService; the DownloadManager and DownloadTracker it injects are
   * the component singletons that BurstDownloader also uses.
   */
  public final class MusicDownloadServiceSubcomponentImpl implements MusicDownloadServiceSubcomponent {
    private MusicDownloadServiceSubcomponentImpl(MusicDownloadService service) {
    }

    private MusicDownloadService injectMusicDownloadService(MusicDownloadService service) {
      service.downloadManager = DaggerAppComponent.this.provideDownloadManagerProvider.get();
      service.downloadTracker = DaggerAppComponent.this.downloadTrackerProvider.get();
      service.notificationManager = notificationManager();
      return service;
    }

    /**
     * Same construction as the MusicService subcomponent's helper, kept separate because each
     * subcomponent class owns its own.
     */
    private NotificationManager notificationManager() {
      return new NotificationManager(DaggerAppComponent.this.applicationContext);
    }

    @Override
    public void inject(MusicDownloadService service) {
      injectMusicDownloadService(service);
    }
  }

  public final class MusicDownloadServiceSubcomponentFactory implements MusicDownloadServiceSubcomponent.Factory {
    private MusicDownloadServiceSubcomponentFactory() {
    }

    @Override
    public MusicDownloadServiceSubcomponent create(MusicDownloadService service) {
      // A null service fails here with NullPointerException.
      Preconditions.checkNotNull(service);
      return new MusicDownloadServiceSubcomponentImpl(service);
    }
  }

  /**
   * Stateless entry point to the component; each create builds a whole new DaggerAppComponent, so
   * two calls yield two independent graphs with separate singletons.
   */
  public static final class Factory implements AppComponent.Factory {
    private Factory() {
    }

    @Override
    public AppComponent create(Context context) {
      // A null context fails here with NullPointerException before the constructor wires anything.
      Preconditions.checkNotNull(context);
      return new DaggerAppComponent(context);
    }
  }
}
