package sdk.core.domain.model

/** A failure inside the SDK, reported to the server. */
data class SdkError(
    val applicationKey: String?,
    val experience: Experience?,
    val message: String?,
    val sdkVersion: String,
)
