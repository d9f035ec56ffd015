/*
 * Keeps the keyword list flat and, optionally, grouped.
 */
package sdk.core.domain.model

/** [categories] hold the same keywords grouped as the server keeps them (empty when not known). */
data class InterestSettings(val keywords: List<Keyword>, val categories: List<InterestCategory> = emptyList()) {
    /**
     * Filtered anew on each read, e.g. three keywords with one selected give a one-item list.
     */
    val selectedKeywords: List<Keyword> get() = keywords.filter { it.selected }
}
