package sdk.core.domain.model

/** [burstPlaceholderImageUrl]: the image shown for a burst that has none of its own. */
data class AppSettings(val shareTexts: ShareTexts, val burstPlaceholderImageUrl: String? = null)
