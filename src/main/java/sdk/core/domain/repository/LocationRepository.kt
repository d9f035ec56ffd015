/*
 * Supplies the coordinates that GetLocation puts into a playlist request's Location.
 */
package sdk.core.domain.repository

import sdk.core.domain.model.Coordinates

interface LocationRepository {
    /** The device's last known coordinates, null when unknown or not allowed. */
    suspend fun getCoordinates(): Coordinates?
}
