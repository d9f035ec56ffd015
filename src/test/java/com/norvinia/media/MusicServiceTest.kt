package com.norvinia.media

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.norvinia.media.download.MusicDownloadService
import com.norvinia.media.session_connection.MediaSessionConnection
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.emptyFlow
import java.lang.reflect.Proxy
import dagger.android.AndroidInjector
import android.app.NotificationManager as SystemNotifications
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.core.common.media.mapper.BurstToMediaItem
import sdk.core.common.util.ResourceProvider
import sdk.core.domain.model.AppBuildConfig
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.Burst
import sdk.core.domain.model.Mode
import sdk.core.domain.usecase.AddListenedBurst
import sdk.core.domain.usecase.ObservePlaylist
import sdk.core.domain.usecase.PostPlayerEvent
import sdk.core.domain.model.PlayerEventReport
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.PlayerType
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.common.AppSessionId
import sdk.core.domain.common.IdGenerator
import sdk.core.domain.common.SdkInfoProvider
import sdk.core.domain.common.TimestampProvider
import sdk.core.common.injection.InjectorRegistry
import sdk.core.common.util.EnvironmentChecker
import sdk.core.common.util.ImageDownloader
import sdk.core.common.util.NetworkTypeProvider
import sdk.core.common.util.NotificationManager
import sdk.core.common.util.UiModeRequestSource
import sdk.core.common.util.logging.SdkEventLogger
import sdk.core.common.util.time.TimeSource
import sdk.core.playback.AdState
import sdk.core.playback.BurstExoPlayer
import sdk.core.playback.MediaPlayer
import sdk.core.playback.NotificationBuilder
import sdk.core.playback.download.BurstCacheCleaner
import sdk.core.playback.download.BurstDownloader
import sdk.core.playback.download.DownloadModule
import sdk.core.playback.download.DownloadTracker
import sdk.core.playback.notification.ExoPlayerMessageSetter
import sdk.core.storage.SqlFavoriteBurstStore
import sdk.core.playback.ListenedMediaObserver
import sdk.core.playback.PlaybackModule
import sdk.core.playback.events.PlayerEventFlow
import sdk.core.playback.mapper.MediaItemToExoPlayerMediaItemMapper
import sdk.core.playback.mapper.MediaItemToMediaMetadataCompat
import sdk.core.playback.mapper.metadata
import sdk.core.playback.notification.PlaybackNotificationController
import sdk.core.storage.SqlListenedBurstStore
import sdk.core.storage.adapter.FavoriteBurstAdapter
import sdk.core.storage.adapter.ListenedBurstAdapter
import sdk.core.storage.di.DatabaseModule
import server.StubServer
import android.support.v4.media.MediaBrowserCompat
import com.google.gson.Gson
import sdk.core.common.di.preferences.PreferencesModule
import sdk.core.common.preferences.IntroSharedPreferences
import sdk.core.common.preferences.UserPreferencesImpl
import sdk.core.common.util.DeviceInfo
import sdk.core.common.util.locale.LocaleProvider
import sdk.core.data.network.NetworkModule
import sdk.core.data.repository.RetrofitRunner
import sdk.core.data.repository.playlist.PlaylistRetrofitRepository
import sdk.core.data.repository.playlist.VoiceSearchEndpoint
import sdk.core.data.repository.playlist.mapper.BurstMediaResponseMapper
import sdk.core.data.repository.playlist.mapper.BurstResponseToBurst
import sdk.core.data.repository.playlist.mapper.PlaylistResponseToPlaylistInfoMapper
import sdk.core.data.repository.playlist.mapper.PlaylistsResponseMapper
import sdk.core.data.repository.playlist.mapper.StreamUrlCreator
import sdk.core.data.repository.playlist.mapper.TopStoryResponseToPlaylist
import sdk.core.data.repository.section.PlaylistsResponseCache
import sdk.core.data.repository.section.SectionCache
import sdk.core.data.repository.section.SectionRetrofitRepository
import sdk.core.data.repository.section.mapper.ImageUrlMapper
import sdk.core.data.repository.section.mapper.ItemResponseToSectionItem
import sdk.core.data.repository.section.mapper.SectionResponseToSection
import sdk.core.data.repository.section.mapper.SectionsResponseToSections
import sdk.core.domain.contract.NonFatalExceptionLogger
import sdk.core.domain.model.AppSettings
import sdk.core.domain.model.ShareTexts
import sdk.core.domain.model.User
import sdk.core.domain.repository.LocationRepository
import sdk.core.domain.repository.SettingsRepository
import sdk.core.domain.usecase.FilterListenedBursts
import sdk.core.domain.usecase.GetLocation
import sdk.core.domain.usecase.GetPlaylist
import sdk.core.domain.usecase.GetSections
import sdk.core.domain.usecase.GetUser
import sdk.core.domain.usecase.GetUserForPlaylist
import sdk.core.domain.usecase.NotifyPlayedUri
import sdk.core.domain.usecase.ObserveSections
import sdk.core.domain.usecase.RegisterUser
import sdk.core.playback.BurstSource
import sdk.core.playback.MusicPlaybackPreparer
import sdk.core.playback.mapper.PlaybackRequestMapper
import sdk.core.playback.mapper.SectionToMediaItem
import sdk.core.playback.mapper.TopMenuCategoryToMediaItem
import sdk.core.storage.SqlPlayHistoryStore

/** MusicService started and bound as Android would, the SDK's BurstExoPlayer playing bursts from the stub. */
@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = StubServer.start(0).also { System.setProperty(NetworkModule.SERVER_PROPERTY, it.url()) }
    private val dispatchers = AppDispatchers(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val driver = context.deleteDatabase(DatabaseModule.DATABASE_NAME).let { DatabaseModule.provideSqlDriver(context) }
    private val database = DatabaseModule.provideDatabase(driver, FavoriteBurstAdapter(), ListenedBurstAdapter())
    private val listened = SqlListenedBurstStore(dispatchers, DatabaseModule.providesListenedBurstQueries(database))
    private val configuration = AppConfiguration("AndroidSDK", "NO_OP_MIXPANEL_TOKEN", "test.AlbumArtContentProvider",
        AppBuildConfig("0.2.24", "test", "14"), Mode.Auto, { "demo-app-key" })
    private val exoDatabase = DownloadModule.provideExoPlayerDatabase(context)
    private val cache = DownloadModule.provideDownloadCache(context, exoDatabase)
    private val exoPlayer = PlaybackModule.provideExoPlayer(context, PlaybackModule.provideAnalyticsCollector(),
        DownloadModule.provideMediaSourceFactory(context, cache, { error("no ad resolved here") }, OkHttpClient()))
    private val componentName = PlaybackModule.provideComponentName(context)
    private val connection = MediaSessionConnection(context, componentName)
    private val notifications = PlaybackNotificationController()
    private val events = mutableListOf<String>()
    private val uiMode = UiModeRequestSource(context, EnvironmentChecker(context))
    private val logger = SdkEventLogger(uiMode, TimeSource(), PostPlayerEvent(dispatchers,
        stub { m, a -> RepositoryResult.Success(Unit).also { if (m == "postPlayerEvent") events += (a!![0] as PlayerEventReport).event.name } },
        stub { _, _ -> "user-1" }, configuration, TimestampProvider(), stub { _, _ -> PlayerType.Full }, NetworkTypeProvider(),
        AppSessionId(IdGenerator()), stub { _, _ -> true }, uiMode, stub { _, _ -> null }, SdkInfoProvider()))
    private val manager = DownloadModule.provideDownloadManager(context, exoDatabase, cache, OkHttpClient())
    private val mediaPlayer = MediaPlayer(exoPlayer, BurstDownloader(context, logger, DownloadTracker(manager), BurstCacheCleaner(cache)), logger, connection)
    private val observers = ListenedMediaObserver.Factory(scope, dispatchers, PlayerEventFlow(exoPlayer, dispatchers), PlaybackModule.provideAnalyticsCollector())
    private val imageDownloader = ImageDownloader(context, dispatchers, configuration)
    private val burstPlayer = BurstExoPlayer(PlayerEventFlow(exoPlayer, dispatchers), observers, scope,
        ObservePlaylist(dispatchers, stub { _, _ -> emptyFlow<PlayerItem>() },
            SqlFavoriteBurstStore(dispatchers, { throw it }, DatabaseModule.providesFavoriteBurstQueries(database))),
        BurstToMediaItem(ResourceProvider(context)), MediaItemToExoPlayerMediaItemMapper(MediaItemToMediaMetadataCompat(context, dispatchers, configuration)),
        imageDownloader, mediaPlayer, AdState(PlayerEventFlow(exoPlayer, dispatchers), scope, ExoPlayerMessageSetter(dispatchers, exoPlayer)))
    private val burstSource = run {
        val (client, json) = NetworkModule.provideRetrofitOkHttpClient(emptyList(), configuration) to NetworkModule.provideJson()
        val preferences = PreferencesModule.provideAppPreferences(context)
        val user = UserPreferencesImpl(Gson(), preferences, ResourceProvider(context)).apply { saveUserId("user-1") }
        val settings = object : SettingsRepository { override suspend fun getAppSettings() = RepositoryResult.Success(AppSettings(ShareTexts("%s", "%s"), null)) }
        val playlists = PlaylistRetrofitRepository(NetworkModule.provideNorviniaV2Api(client, json), VoiceSearchEndpoint(dispatchers, configuration, json, client),
            RetrofitRunner(), TopStoryResponseToPlaylist(BurstResponseToBurst(BurstMediaResponseMapper(), { throw it }, settings,
                StreamUrlCreator(IntroSharedPreferences(preferences), user), configuration)), PlaylistsResponseMapper())
        val items = ItemResponseToSectionItem(configuration, ImageUrlMapper())
        val sections = SectionRetrofitRepository(NetworkModule.provideNorviniaApi(client, json), NetworkModule.provideNorviniaV2Api(client, json),
            NetworkModule.provideNorviniaSapi(client, json), RetrofitRunner(), SectionsResponseToSections(SectionResponseToSection(items)), items,
            PlaylistResponseToPlaylistInfoMapper(user), DeviceInfo(), SectionCache(), PlaylistsResponseCache())
        val favorites = SqlFavoriteBurstStore(dispatchers, { throw it }, DatabaseModule.providesFavoriteBurstQueries(database))
        val users = stub<sdk.core.domain.repository.UserRepository> { _, _ -> RepositoryResult.Success(User("user-1")) }
        val register = RegisterUser(dispatchers, users, IdGenerator(), user, uiMode, logger)
        val getPlaylist = GetPlaylist(dispatchers, GetUserForPlaylist(dispatchers, GetUser(dispatchers, user, register), user, uiMode),
            GetLocation(dispatchers, object : LocationRepository { override suspend fun getCoordinates() = null }, LocaleProvider()),
            uiMode, playlists, listened, favorites, logger, FilterListenedBursts(dispatchers, user, listened))
        val history = SqlPlayHistoryStore(dispatchers, DatabaseModule.providesPlayHistoryQueries(database), DatabaseModule.providesPlaylistRequestQueries(database))
        BurstSource(configuration, scope, getPlaylist, BurstToMediaItem(ResourceProvider(context)), MediaItemToMediaMetadataCompat(context, dispatchers, configuration),
            logger, connection, NotifyPlayedUri(dispatchers, GetUser(dispatchers, user, register), users, playlists),
            TopMenuCategoryToMediaItem(ResourceProvider(context)), IdGenerator(), GetSections(dispatchers, ObserveSections(dispatchers, sections, history, favorites, listened)),
            register, SectionToMediaItem(context, dispatchers, configuration, NonFatalExceptionLogger { throw it }, uiMode, EnvironmentChecker(context)))
    }
    private val bursts = listOf("b101-1", "b101-2", "b101-3").map {
        Burst(it, "Title $it", "Science Daily", server.url() + "norvinia/audio/$it.wav", null, 1.0, null)
    }

    private fun startService(): MusicService {
        InjectorRegistry.injector = AndroidInjector { service ->
            with(service as MusicService) {
                mediaSessionConnection = connection
                exoPlayer = this@MusicServiceTest.exoPlayer
                addListenedBurst = AddListenedBurst(dispatchers, listened)
                listenedMediaObserverFactory = observers
                playerEventFlow = PlayerEventFlow(exoPlayer, dispatchers)
                playbackNotificationController = notifications
                applicationScope = scope
                notificationManager = NotificationManager(context)
                notificationBuilder = NotificationBuilder(context, notificationManager, imageDownloader)
                burstExoPlayer = burstPlayer
                burstSource = this@MusicServiceTest.burstSource
                playbackPreparer = MusicPlaybackPreparer(burstSource, mediaPlayer, PlaybackRequestMapper())
            }
        }
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        val binder = service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        shadowOf(context).setComponentNameAndServiceForBindService(componentName, binder)
        connection.connect()
        waitFor("connected") { MediaSessionConnection::class.java.getDeclaredField("mediaController").apply { isAccessible = true }.get(connection) != null }
        return service
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(2)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun notificationShown() = shadowOf(context.getSystemService(SystemNotifications::class.java)).getNotification(NotificationBuilder.NOTIFICATION_ID) != null

    @After
    fun stop() {
        InjectorRegistry.injector = null
        System.clearProperty(NetworkModule.SERVER_PROPERTY)
        exoPlayer.release()
        manager.release()
        cache.release()
        server.stop()
        driver.close()
    }

    @Test
    fun sessionFollowsPlayPauseSkipNotificationSwitchAndOfflinePlayback() {
        startService()
        burstPlayer.prepare(PlayerItem("101", "Science today", bursts, PlayerItem.Request.Playlist("101", false)), playWhenReady = false)
        burstPlayer.play()
        waitFor("playing") { connection.playbackState.value.state == PlaybackStateCompat.STATE_PLAYING }
        assertEquals("b101-1", exoPlayer.currentMediaItem?.mediaId)
        assertEquals("Title b101-1", exoPlayer.currentMediaItem?.metadata?.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
        assertEquals(listOf("b101-1", "b101-2", "b101-3"), connection.nowPlayingTags.value)
        assertTrue(notificationShown())
        waitFor("play event posted") { "play" in events }
        burstPlayer.pause()
        waitFor("paused") { connection.playbackState.value.state == PlaybackStateCompat.STATE_PAUSED }
        notifications.notificationsEnabled.value = false
        waitFor("notification removed") { !notificationShown() }
        burstPlayer.skipToNext()
        burstPlayer.play()
        waitFor("playing the next burst") {
            connection.playbackState.value.let { it.state == PlaybackStateCompat.STATE_PLAYING && it.activeQueueItemId == 1L }
        }
        assertEquals("b101-2", exoPlayer.currentMediaItem?.mediaId)
        assertTrue(!notificationShown())
        waitFor("skip event posted") { "skip" in events }
        burstPlayer.setOfflinePlayback(true)
        val started = generateSequence { shadowOf(context).nextStartedService }.toList()
        assertEquals(3, started.count { it.component?.className == MusicDownloadService::class.java.name })
    }

    @Test
    fun browsingListsTheStubsSectionsAndPlaylistsAndPreparingAPlaylistLoadsItsBursts() {
        val service = startService()
        var connected = false
        val browser = MediaBrowserCompat(context, componentName, object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() { connected = true }
        }, null).apply { connect() }
        waitFor("browser connected") { connected }
        fun browse(parentId: String): List<Pair<String?, CharSequence?>> {
            var children: List<MediaBrowserCompat.MediaItem>? = null
            browser.subscribe(parentId, object : MediaBrowserCompat.SubscriptionCallback() {
                override fun onChildrenLoaded(id: String, items: List<MediaBrowserCompat.MediaItem>) { children = items }
            })
            waitFor("children of $parentId") { children != null }
            return children!!.map { it.mediaId to it.description.title }
        }
        assertEquals(listOf("playlist:top", "sections"), browse(MusicService.ROOT_ID).map { it.first })
        assertEquals(listOf("section:1", "section:2"), browse("sections").map { it.first })
        assertEquals(listOf("playlist:101", "playlist:102"), browse("section:1").map { it.first })
        assertEquals("Science today", browse("section:1")[0].second)
        assertEquals(listOf("b101-1", "b101-2", "b101-3"), browse("playlist:101").map { it.first })
        assertTrue(service.playbackPreparer.onPrepareFromMediaId("playlist:101", playWhenReady = false))
        waitFor("playlist prepared") { exoPlayer.mediaItemCount == 3 }
        assertEquals("b101-1", exoPlayer.currentMediaItem?.mediaId)
        browser.disconnect()
    }

    private inline fun <reified T> stub(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T
}
