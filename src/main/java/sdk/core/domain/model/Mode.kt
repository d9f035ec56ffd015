package sdk.core.domain.model

/** Light or dark look; Auto follows the system. */
enum class Mode { Auto, Light, Dark }
