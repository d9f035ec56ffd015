package sdk.core.domain.model

/** What every SDK event carries about the host's setup. */
data class SdkEventPayload(
    val applicationKey: String,
    val experienceId: String?,
    val experience: Experience.Details?,
)
