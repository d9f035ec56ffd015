package sdk.core.domain.model

data class ShareUrl(val burstId: String, val url: String)

/** The texts put before a shared link; each holds one `%s` for the link. */
data class ShareTexts(val burst: String, val playlist: String)
