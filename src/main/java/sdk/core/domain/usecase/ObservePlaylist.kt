package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.PlayerItem
import sdk.core.domain.repository.PlaylistRepository

class ObservePlaylist @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val playlistRepository: PlaylistRepository,
) {
    operator fun invoke(): Flow<PlayerItem> = playlistRepository.observePlaylist().flowOn(dispatchers.io)
}
