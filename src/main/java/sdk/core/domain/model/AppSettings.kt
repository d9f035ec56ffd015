package sdk.core.domain.model

data class AppSettings(val shareTexts: ShareTexts)
