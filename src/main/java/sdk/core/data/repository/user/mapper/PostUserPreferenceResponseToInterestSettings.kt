/*
 * Unwraps the answer to a preference post, refusing a failed one before mapping the returned
 * preferences.
 */
package sdk.core.data.repository.user.mapper

import com.norvinia.data.network.models.PostUserPreferenceResponse
import javax.inject.Inject
import sdk.core.domain.model.InterestSettings

/** The settings the server holds after a post; a post it did not take is an error. */
class PostUserPreferenceResponseToInterestSettings @Inject constructor(
    private val settingsMapper: UserPreferenceRequestResponseToInterestSettings,
) {
    fun map(response: PostUserPreferenceResponse): InterestSettings {
        // check throws IllegalStateException with this message when success is false, so
        // userPreferences is never read in that case.
        check(response.success) { "The server did not take the interest settings" }
        return settingsMapper.map(response.userPreferences)
    }
}
