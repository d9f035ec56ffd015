/*
 * Asks the device for its last known coordinates. When there are some, it saves them in user
 * preferences before returning them. When there are none, it returns whatever the preferences last
 * stored, which may be null.
 */
package sdk.core.data.repository.location

import javax.inject.Inject
import sdk.core.common.location.DeviceLocationSource
import sdk.core.common.preferences.UserPreferencesImpl
import sdk.core.domain.model.Coordinates
import sdk.core.domain.repository.LocationRepository

/** The device's coordinates when it knows them (and kept); otherwise the ones last kept, else none. */
class LocationCachedRepository @Inject constructor(
    private val deviceLocationSource: DeviceLocationSource,
    private val userPreferences: UserPreferencesImpl,
) : LocationRepository {

    override suspend fun getCoordinates(): Coordinates? =
        deviceLocationSource.lastKnownCoordinates()?.also { userPreferences.saveLastCoordinates(it) }
            ?: userPreferences.lastCoordinates()
}
