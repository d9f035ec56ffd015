/*
 * Builds the Location sent with playlist requests from the device's last known coordinates and the
 * current locale, on the IO dispatcher.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.common.util.locale.LocaleProvider
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.Location
import sdk.core.domain.repository.LocationRepository

class GetLocation @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val locationRepository: LocationRepository,
    private val localeProvider: LocaleProvider,
) {
    suspend operator fun invoke(): Location = withContext(dispatchers.io) {
        val coordinates = locationRepository.getCoordinates()
        val locale = localeProvider.locale()
        // Without coordinates, latitude and longitude are null but the locale fields are still
        // set; for example, a British English locale gives country "GB" and tag "en-GB".
        Location(coordinates?.latitude, coordinates?.longitude, locale.country, locale.toLanguageTag())
    }
}
