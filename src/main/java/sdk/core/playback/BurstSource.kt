/*
 * Answers media browser requests by routing a parent id to the top menu, the section list, one
 * section's playlists or a playlist's bursts. Each is loaded through use cases and mapped to
 * browser items. loadChildren and loadPlaylist run the suspending loads in scope on the main
 * dispatcher and pass the result on, and playerItems maps a loaded playlist for the player.
 */
package sdk.core.playback

import android.support.v4.media.MediaBrowserCompat
import com.google.android.exoplayer2.MediaItem
import com.norvinia.media.MusicService
import com.norvinia.media.session_connection.MediaSessionConnection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sdk.core.common.media.mapper.BurstToMediaItem
import sdk.core.common.util.logging.SdkEventLogger
import sdk.core.domain.common.IdGenerator
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.Section
import sdk.core.domain.usecase.GetPlaylist
import sdk.core.domain.usecase.GetSections
import sdk.core.domain.usecase.NotifyPlayedUri
import sdk.core.domain.usecase.RegisterUser
import sdk.core.domain.usecase.runUseCase
import sdk.core.playback.mapper.MediaItemToExoPlayerMediaItemMapper
import sdk.core.playback.mapper.MediaItemToMediaMetadataCompat
import sdk.core.playback.mapper.PlaybackRequestMapper
import sdk.core.playback.mapper.SectionToMediaItem
import sdk.core.playback.mapper.TopMenuCategory
import sdk.core.playback.mapper.TopMenuCategoryToMediaItem

/**
 * The media browser's tree: the root's top menu, the sections from GetSections, each section's
 * playlists and each playlist's bursts from GetPlaylist; and playlists loaded as player items.
 */
class BurstSource @Inject constructor(
    @Suppress("unused") private val appConfiguration: AppConfiguration,
    private val scope: CoroutineScope,
    private val getPlaylist: GetPlaylist,
    private val burstToMediaItem: BurstToMediaItem,
    mediaItemToMediaMetadataCompat: MediaItemToMediaMetadataCompat,
    @Suppress("unused") private val sdkEventLogger: SdkEventLogger,
    @Suppress("unused") private val mediaSessionConnection: MediaSessionConnection,
    @Suppress("unused") private val notifyPlayedUri: NotifyPlayedUri,
    private val topMenuCategoryToMediaItem: TopMenuCategoryToMediaItem,
    private val idGenerator: IdGenerator,
    private val getSections: GetSections,
    @Suppress("unused") private val registerUser: RegisterUser,
    private val sectionToMediaItem: SectionToMediaItem,
) {
    /**
     * Built here from the injected metadata mapper instead of being injected itself.
     */
    private val toExoPlayerMediaItem = MediaItemToExoPlayerMediaItemMapper(mediaItemToMediaMetadataCompat)
    /**
     * Turns a browser parent id into a PlayerItem.Request, or into null when it cannot.
     */
    private val requests = PlaybackRequestMapper()

    /** [onLoaded] gets [parentId]'s children on the main thread; null for an unknown id or a failed load. */
    fun loadChildren(parentId: String, onLoaded: (List<MediaBrowserCompat.MediaItem>?) -> Unit): Job =
        scope.launch(Dispatchers.Main) { onLoaded(children(parentId)) }

    /**
     * Branches are tried in order and the first match wins; an id that is not the root, not the
     * sections id and not section-prefixed falls to the request parser.
     */
    suspend fun children(parentId: String): List<MediaBrowserCompat.MediaItem>? = when {
        // Every top menu category becomes a child, in enum order.
        parentId == MusicService.ROOT_ID -> TopMenuCategory.values().map(topMenuCategoryToMediaItem::map)
        // A failed sections load gives null, not an empty list.
        parentId == TopMenuCategoryToMediaItem.SECTIONS_ID -> sections()?.map(sectionToMediaItem::map)
        // Sections load again on each request, and the one whose media id equals parentId supplies
        // its playlists; no match or a failed load gives null.
        parentId.startsWith(SectionToMediaItem.SECTION_PREFIX) ->
            sections()?.find { sectionToMediaItem.mediaId(it) == parentId }?.let(sectionToMediaItem::playlists)
        else -> requests.map(parentId, autoPlay = false)?.let { playlist(it) }?.let { item -> item.bursts.map { burstToMediaItem.map(it, item.id) } }
    }

    /** [onLoaded] gets the playlist of [request] on the main thread, unless it fails to load. */
    fun loadPlaylist(request: PlayerItem.Request, onLoaded: (PlayerItem) -> Unit): Job =
        scope.launch(Dispatchers.Main) { playlist(request)?.let(onLoaded) }

    /**
     * Each load gets a new id from idGenerator; any non-success result gives null.
     */
    suspend fun playlist(request: PlayerItem.Request): PlayerItem? =
        (getPlaylist.runUseCase(GetPlaylist.Request(request, idGenerator.next())) as? RepositoryResult.Success)?.value

    /** The player's items for [item]'s bursts, each with its session metadata. */
    fun playerItems(item: PlayerItem): List<MediaItem> = item.bursts.map { toExoPlayerMediaItem.map(burstToMediaItem.map(it, item.id)) }

    /**
     * Null on any non-success result; nothing is cached between calls.
     */
    private suspend fun sections(): List<Section>? = (getSections.runUseCase(Unit) as? RepositoryResult.Success)?.value
}
