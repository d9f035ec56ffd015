/*
 * Talks to the server on the user's behalf. It registers a device as a user, reads and edits
 * interest keywords, fetches user-generated playlists and ads, and reports plays, player events
 * and ad events. Every call answers with a RepositoryResult, so failures arrive as RepositoryError
 * values instead of exceptions.
 */
package sdk.core.domain.repository

import kotlinx.coroutines.flow.Flow
import sdk.core.domain.model.InterestSettings
import sdk.core.domain.model.Keyword
import sdk.core.domain.model.PlayerEventReport
import sdk.core.domain.model.Playlist
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.User

interface UserRepository {
    suspend fun registerUser(deviceId: String, requestSource: String): RepositoryResult<User>

    /**
     * The keyword calls below take the id that AddKeyword and DeleteKeyword obtain from GetUser.
     */
    suspend fun getInterestSettings(userId: String): RepositoryResult<InterestSettings>

    /**
     * Adding and deleting a keyword both answer with the interest settings as they stand after the
     * change.
     */
    suspend fun addKeyword(userId: String, keyword: Keyword): RepositoryResult<InterestSettings>

    suspend fun deleteKeyword(userId: String, keyword: Keyword): RepositoryResult<InterestSettings>

    /** The interest settings last read or changed. */
    fun observeInterestSettings(): Flow<InterestSettings>

    /**
     * Reporting calls answer with Unit, so only success or failure comes back.
     */
    suspend fun postPlayerEvent(report: PlayerEventReport): RepositoryResult<Unit>

    suspend fun notifyPlayed(userId: String, burstId: String): RepositoryResult<Unit>

    /** The ad to play before [burstId], null when there is none. */
    suspend fun getAdvertisementUrl(userId: String, burstId: String): RepositoryResult<String?>

    /** Calls an ad's reporting URL. */
    suspend fun postAdvertisementEvent(reportingUrl: String): RepositoryResult<Unit>

    /** The user-generated playlists offered to [userId]. */
    suspend fun getUserPlaylists(userId: String): RepositoryResult<List<Playlist>>
}
