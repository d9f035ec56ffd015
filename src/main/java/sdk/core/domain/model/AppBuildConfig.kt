package sdk.core.domain.model

// NET's stand-in for DOMAIN's class of the same name (the merge keeps DOMAIN's).
data class AppBuildConfig(val version: String, val model: String, val osRelease: String)
