/*
 * Serves the browser's sections as a cold Flow backed by two shared caches. Each collection first
 * emits the cached sections, then fetches the section list and completes every section through
 * sections(). The result is emitted only when it differs from the cache or when nothing was
 * cached. Completing a section can call three services through RetrofitRunner: the section
 * endpoint for the section's own items, the v2 playlists endpoint (cached in
 * PlaylistsResponseCache) for playlist sections, and the settings endpoint for a placeholder
 * image.
 */
package sdk.core.data.repository.section

import com.norvinia.data.network.models.SectionsResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sdk.core.common.util.DeviceInfo
import sdk.core.data.api.NorviniaApi
import sdk.core.data.api.NorviniaSapi
import sdk.core.data.api.NorviniaV2Api
import sdk.core.data.repository.NetworkResult
import sdk.core.data.repository.RetrofitRunner
import sdk.core.data.repository.playlist.mapper.PlaylistResponseToPlaylistInfoMapper
import sdk.core.data.repository.section.mapper.ItemResponseToSectionItem
import sdk.core.data.repository.section.mapper.SectionsResponseToSections
import sdk.core.data.repository.toRepositoryResult
import sdk.core.domain.model.Playlist
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.Section
import sdk.core.domain.repository.SectionRepository

/**
 * The playlist browser's sections: the cached ones at once (when there are any), then the server's
 * when they differ. A failed refresh is told only when nothing was cached.
 *
 * A section listed without its items gets them apart: one of content type "playlists" shows the
 * playlists on offer (v2, read once a run for the device's kind, at most its numberOfItems), any
 * other its own items (api/sections/{id}); one whose items cannot be had is left out. A playlist
 * with no image shows the app settings' placeholder, asked for at most once a refresh.
 */
class SectionRetrofitRepository @Inject constructor(
    private val api: NorviniaApi,
    private val v2Api: NorviniaV2Api,
    private val sapi: NorviniaSapi,
    private val runner: RetrofitRunner,
    private val sectionsMapper: SectionsResponseToSections,
    private val itemMapper: ItemResponseToSectionItem,
    private val playlistsMapper: PlaylistResponseToPlaylistInfoMapper,
    private val deviceInfo: DeviceInfo,
    private val cache: SectionCache,
    private val playlistsCache: PlaylistsResponseCache,
) : SectionRepository {

    override fun observeSections(): Flow<RepositoryResult<List<Section>>> = flow {
        val cached = cache.sections
        // Nothing is emitted at this point until a refresh has succeeded once, so the first
        // collection waits for the network.
        if (cached != null) emit(RepositoryResult.Success(cached))
        val fresh = when (val answer = runner.run { api.getSections() }.toRepositoryResult { it }) {
            is RepositoryResult.Success -> RepositoryResult.Success(sections(answer.value))
            is RepositoryResult.Failure -> answer
        }
        when {
            fresh is RepositoryResult.Success -> {
                cache.sections = fresh.value
                // The comparison uses equals, so an unchanged refresh emits nothing after the
                // cached value, although the cache is still overwritten.
                if (fresh.value != cached) emit(fresh)
            }
            // A failure is emitted only when nothing was cached; when a cache exists, the
            // collector keeps the cached sections and never sees the failure.
            cached == null -> emit(fresh)
        }
    }

    /**
     * The placeholder state is local to one refresh, so each refresh asks the settings at most
     * once.
     */
    private suspend fun sections(response: SectionsResponse): List<Section> {
        var placeholder: String? = null
        var placeholderAsked = false
        val placeholderImage: suspend () -> String? = {
            if (!placeholderAsked) {
                // The flag is set before the request, so a failed or blank answer is not retried
                // within this refresh, and the null is reused.
                placeholderAsked = true
                placeholder = (runner.run { sapi.getSettings() } as? NetworkResult.Success)?.value?.images?.placeholder?.burst?.url
                    ?.ifBlank { null }
            }
            placeholder
        }
        // mapNotNull keeps the server's order and drops every section that yields null or ends up
        // with no playlists.
        return response.sections.mapNotNull { section ->
            val mapped = when {
                // A section that arrived with items is mapped on its own by wrapping it in a
                // one-section response.
                section.items.isNotEmpty() -> sectionsMapper.map(SectionsResponse(listOf(section))).firstOrNull()
                // With numberOfItems 5 and 12 playlists on offer, the first 5 are shown; with
                // null, all 12 are shown. A negative count is raised to 0, which leaves the
                // section empty, so it is dropped.
                section.contentType == PLAYLISTS_CONTENT -> playlistsOnOffer()?.let { playlists ->
                    sectionsMapper.map(section, playlists.take((section.numberOfItems ?: playlists.size).coerceAtLeast(0)))
                }
                else -> section.sectionID?.let { id -> sectionItems(id)?.let { sectionsMapper.map(section, it) } }
            }
            // Images are filled before empty sections are removed, but withImages returns at once
            // for an empty section, so such a section never triggers the settings lookup.
            mapped?.withImages(placeholderImage)?.takeIf { it.playlists.isNotEmpty() }
        }
    }

    private suspend fun playlistsOnOffer(): List<Playlist>? {
        // Only a Success is stored, so a failure leaves the cache empty and the next call tries
        // again. The stored raw response is mapped afresh on every call.
        val response = playlistsCache.playlists
            ?: (runner.run { v2Api.getPlaylists(mapOf(DEVICE_TYPE to deviceInfo.deviceType())) } as? NetworkResult.Success)
                ?.value?.also { playlistsCache.playlists = it }
        return response?.let(playlistsMapper::map)
    }

    /**
     * A failure, or a response without items, gives null and the section is dropped; items that
     * the item mapper turns into null are skipped.
     */
    private suspend fun sectionItems(sectionId: Int): List<Playlist>? =
        (runner.run { api.getSection(sectionId) } as? NetworkResult.Success)?.value?.items?.mapNotNull(itemMapper::map)

    /**
     * The placeholder is looked up only when some playlist lacks an image, and a null placeholder
     * leaves those images null.
     */
    private suspend fun Section.withImages(placeholder: suspend () -> String?): Section =
        if (playlists.all { it.imageUrl != null }) this
        else copy(playlists = playlists.map { it.copy(imageUrl = it.imageUrl ?: placeholder()) })

    private companion object {
        // Compared for exact equality with the section's content type.
        const val PLAYLISTS_CONTENT = "playlists"
        // The query key under which the device kind is sent with the v2 playlists request.
        const val DEVICE_TYPE = "deviceType"
    }
}
