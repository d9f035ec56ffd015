package sdk.core.domain.model

/** The texts put before a shared link; each holds one `%s` for the link. */
data class ShareTexts(val burst: String, val playlist: String)
