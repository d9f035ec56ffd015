/*
 * Copies the burst and playlist share texts and the burst placeholder url out of the nested
 * response; no value is checked or given a default.
 */
package sdk.core.data.repository.settings.mapper

import com.norvinia.data.network.models.AppSettingsResponse
import javax.inject.Inject
import sdk.core.domain.model.AppSettings
import sdk.core.domain.model.ShareTexts

class AppSettingsResponseToAppSettings @Inject constructor() {
    fun map(response: AppSettingsResponse) = AppSettings(
        shareTexts = ShareTexts(burst = response.texts.share.burst, playlist = response.texts.share.playlist),
        burstPlaceholderImageUrl = response.images.placeholder.burst.url,
    )
}
