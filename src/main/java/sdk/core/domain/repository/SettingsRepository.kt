/*
 * Reads the app settings once, returning either a success or a RepositoryError.
 */
package sdk.core.domain.repository

import sdk.core.domain.model.AppSettings
import sdk.core.domain.model.RepositoryResult

interface SettingsRepository {
    suspend fun getAppSettings(): RepositoryResult<AppSettings>
}
