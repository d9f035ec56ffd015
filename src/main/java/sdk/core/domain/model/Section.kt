package sdk.core.domain.model

/** One row of the playlist browser. */
data class Section(
    val id: String,
    val title: String,
    val subtitle: String?,
    val type: SectionType,
    val playlists: List<Playlist>,
    /** Bursts listed by themselves rather than in a playlist (the favourites section's). */
    val bursts: List<SectionBurst> = emptyList(),
)
