/*
 * Maps the server's preference answer to interest settings, one category per preference.
 */
package sdk.core.data.repository.user.mapper

import com.norvinia.data.network.models.UserPreferenceRequestResponse
import javax.inject.Inject
import sdk.core.domain.model.InterestSettings

class UserPreferenceRequestResponseToInterestSettings @Inject constructor(
    private val categoryMapper: PreferenceRequestResponseToInterestCategory,
) {
    fun map(response: UserPreferenceRequestResponse): InterestSettings {
        val categories = response.preferences.map(categoryMapper::map)
        // A key present in two categories appears twice in the flat list; no preferences give two
        // empty lists.
        return InterestSettings(categories.flatMap { it.keywords }, categories)
    }
}
