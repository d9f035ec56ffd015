package sdk.core.domain.model

/** A topic the user can follow; the selected ones steer the playlists. */
data class Keyword(val key: String, val category: String, val selected: Boolean)
