/*
 * Builds a user's preference post from the settings' categories, each one mapped by
 * InterestCategoryToPreferenceRequestResponse.
 */
package sdk.core.data.repository.user.mapper

import com.norvinia.data.network.models.UserPreferenceRequestResponse
import javax.inject.Inject
import sdk.core.domain.model.InterestSettings

/** The user's interest settings as posted to the server, category by category. */
class InterestSettingsToUserPreferenceRequestResponse @Inject constructor(
    private val categoryMapper: InterestCategoryToPreferenceRequestResponse,
) {
    /**
     * Only categories are read, so an empty categories list posts no preferences at all.
     */
    fun map(userId: String, settings: InterestSettings): UserPreferenceRequestResponse =
        UserPreferenceRequestResponse(userId, settings.categories.map(categoryMapper::map))
}
