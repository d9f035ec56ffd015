package sdk.core.domain.model

// NET's stand-in for DOMAIN's class of the same name (the merge keeps DOMAIN's). NetworkModule
// reads appBuildConfig.version and applicationKey().
data class AppConfiguration(
    val sdkKey: String,
    val analyticsToken: String,
    val albumArtAuthority: String,
    val appBuildConfig: AppBuildConfig,
    val mode: Mode,
    val applicationKey: () -> String?
)
