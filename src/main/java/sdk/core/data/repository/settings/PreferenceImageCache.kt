/*
 * Holds fetched AppSettings in one field, null until the first successful fetch sets it.
 */
package sdk.core.data.repository.settings

import javax.inject.Inject
import javax.inject.Singleton
import sdk.core.domain.model.AppSettings

/**
 * The app settings of this run, with the burst placeholder image they name, for the component's
 * lifetime: the settings repository is unscoped, so what it fetched once is kept here.
 */
@Singleton
class PreferenceImageCache @Inject constructor() {
    /**
     * Volatile, so a write on one thread is seen by reads on others.
     */
    @Volatile
    var settings: AppSettings? = null
}
