package sdk.core.domain.model

/** Where a screen was opened from. */
enum class Source { Sdk }
