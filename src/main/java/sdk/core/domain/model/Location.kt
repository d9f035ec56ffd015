package sdk.core.domain.model

/** Where the listener is: coordinates when known, and always the device's country and language. */
data class Location(
    val latitude: Double?,
    val longitude: Double?,
    val countryCode: String,
    val languageTag: String,
)
