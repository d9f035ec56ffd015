package sdk.core.domain.model

/** What every SDK event carries about the host's setup. */
data class SdkEventPayload(
    val applicationKey: String,
    val experienceId: String?,
    val experience: Experience.Details?,
)

enum class PlayerType { Full, Floating, Mini }

data class Position(val x: Int, val y: Int)

enum class SectionType { Horizontal, Grid }

/** Where a screen was opened from. */
enum class Source { Sdk }
