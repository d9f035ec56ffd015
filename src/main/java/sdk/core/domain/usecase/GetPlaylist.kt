package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.common.util.UiModeRequestSource
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.model.PlaylistQuery
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.repository.PlaylistRepository

/** A playlist for any request kind, asked for with the user, location and request source. */
class GetPlaylist @Inject constructor(
    dispatchers: AppDispatchers,
    private val getUserForPlaylist: GetUserForPlaylist,
    private val getLocation: GetLocation,
    private val uiModeRequestSource: UiModeRequestSource,
    private val playlistRepository: PlaylistRepository,
) : UseCase<GetPlaylist.Request, PlayerItem>(dispatchers) {

    /** [requestId] tells the server's answers to repeated requests apart. */
    data class Request(val request: PlayerItem.Request, val requestId: String)

    override suspend fun execute(params: Request): RepositoryResult<PlayerItem> = withContext(appDispatchers.io) {
        val query = PlaylistQuery(
            userId = getUserForPlaylist(),
            location = getLocation(),
            requestSource = uiModeRequestSource.requestSource(),
            requestId = params.requestId,
        )
        playlistRepository.getPlaylist(params.request, query)
    }
}
