package sdk.core.domain.model

/**
 * The SDK's identity towards its server. [hostApplicationKey] is read on each request, since the
 * host sets its key after the graph is built.
 */
data class AppConfiguration(
    val applicationKey: String,
    val analyticsToken: String,
    val albumArtAuthority: String,
    val buildConfig: AppBuildConfig,
    val mode: Mode,
    val hostApplicationKey: () -> String?,
)
