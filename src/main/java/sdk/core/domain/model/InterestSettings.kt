package sdk.core.domain.model

data class InterestSettings(val keywords: List<Keyword>) {
    val selectedKeywords: List<Keyword> get() = keywords.filter { it.selected }
}
