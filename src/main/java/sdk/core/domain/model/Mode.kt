package sdk.core.domain.model

// NET's stand-in for DOMAIN's class of the same name (the merge keeps DOMAIN's).
enum class Mode { Auto, Light, Dark }
