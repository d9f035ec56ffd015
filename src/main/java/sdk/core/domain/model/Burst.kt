package sdk.core.domain.model

/** One short audio story of a playlist. */
data class Burst(
    val id: String,
    val title: String,
    val sourceName: String,
    val audioUrl: String,
    val imageUrl: String?,
    val durationSeconds: Double,
    val shareUrl: String?,
    val isFavorite: Boolean = false,
    /** Heard to its end before (only seen while the listened filter is off). */
    val isListened: Boolean = false,
)
