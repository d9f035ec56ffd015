package sdk.core.common.preferences

/** The listener's settings that the player's public API changes (NorviniaPlayer.filterListenedBursts). */
interface UserPreferencesStore {
    /** Whether playlists leave out the bursts already heard to their end; off until turned on. */
    fun listenedBurstsFilter(): Preference<Boolean>
}
