/*
 * Reads the app settings on the io dispatcher and narrows them to their share texts.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.ShareTexts
import sdk.core.domain.repository.SettingsRepository

class GetShareTexts @Inject constructor(
    dispatchers: AppDispatchers,
    private val settingsRepository: SettingsRepository,
) : UseCase<Unit, ShareTexts>(dispatchers) {
    override suspend fun execute(params: Unit) = withContext(appDispatchers.io) {
        // The settings are fetched on every call and nothing is cached here; the repository result
        // is mapped to its shareTexts field.
        settingsRepository.getAppSettings().map { it.shareTexts }
    }
}
