package app.core.domain.model

/** An image known by the string form of its URI. */
data class Image(val stringUri: String)
