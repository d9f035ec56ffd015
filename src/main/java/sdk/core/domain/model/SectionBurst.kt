package sdk.core.domain.model

/** A burst a section lists by itself (a favourite), marked when it was heard to its end. */
data class SectionBurst(val id: String, val title: String, val isListened: Boolean)
