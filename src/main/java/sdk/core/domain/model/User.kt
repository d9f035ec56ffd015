package sdk.core.domain.model

data class User(val id: String)

/** A topic the user can follow; the selected ones steer the playlists. */
data class Keyword(val key: String, val category: String, val selected: Boolean)

data class InterestSettings(val keywords: List<Keyword>) {
    val selectedKeywords: List<Keyword> get() = keywords.filter { it.selected }
}
