/*
 * Bundles optional server details, the player settings and the request to play.
 */
package sdk.core.domain.model

/**
 * What the SDK plays and how it looks. [details] is null for an experience built locally from a
 * host Configuration; an experience fetched by application key + experience id carries them.
 */
data class Experience(
    val details: Details?,
    val playerSettings: PlayerSettings,
    val request: PlayerItem.Request,
) {
    /**
     * The identity of a fetched experience: its id, name and settingsId.
     */
    data class Details(
        val id: String,
        val name: String,
        val settingsId: String,
    )
}
