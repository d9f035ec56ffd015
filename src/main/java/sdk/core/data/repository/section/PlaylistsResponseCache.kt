/*
 * Holds the last v2 playlists response read, and is null until a read succeeds. @Volatile makes a
 * write by one thread visible to the others.
 */
package sdk.core.data.repository.section

import com.norvinia.data.network.models.PlaylistsResponse
import javax.inject.Inject
import javax.inject.Singleton

/** The playlists on offer (v2 list) once read this run, shared by every SectionRetrofitRepository. */
@Singleton
class PlaylistsResponseCache @Inject constructor() {
    @Volatile
    var playlists: PlaylistsResponse? = null
}
