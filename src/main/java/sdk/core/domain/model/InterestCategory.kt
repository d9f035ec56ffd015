package sdk.core.domain.model

/** A group of keywords as the interest settings show them (e.g. "Science" with physics, biology). */
data class InterestCategory(
    val name: String,
    val displayName: String?,
    val imageUrl: String?,
    val keywords: List<Keyword>,
)
