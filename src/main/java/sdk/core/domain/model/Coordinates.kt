/*
 * A latitude and longitude pair, neither of them nullable, unlike in Location.
 */
package sdk.core.domain.model

data class Coordinates(val latitude: Double, val longitude: Double)
