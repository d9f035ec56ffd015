package sdk.core.domain.model

/** A topic the user can follow; the selected ones steer the playlists. */
data class Keyword(val key: String, val category: String, val selected: Boolean,
    /** Where the server took it from, kept so that it goes back unchanged. */
    val source: String = "", val sourceId: Int = 0)
