/*
 * Resolves the user id sent with a playlist request, on the io dispatcher. The id comes from the
 * preferences first and then, outside the car screen, from GetUser.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.common.preferences.UserPreferencesImpl
import sdk.core.common.util.UiModeRequestSource
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.RepositoryResult

/**
 * The user id a playlist is asked for; null when no user could be had, so the playlist still loads.
 * The stored id is taken as it is. From the car screen no user is registered: the playlist starts
 * without waiting for that round trip, and the user is registered the next time the SDK's screens ask.
 */
class GetUserForPlaylist @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val getUser: GetUser,
    private val userPreferences: UserPreferencesImpl,
    private val uiModeRequestSource: UiModeRequestSource,
) {
    suspend operator fun invoke(): String? = withContext(dispatchers.io) {
        // The request source is checked only when the preferences hold no id. A failed GetUser
        // result becomes null through the safe cast rather than an error. For example, a
        // registration that fails yields null, and the caller gets no id instead of a failure.
        userPreferences.userId()
            ?: if (uiModeRequestSource.requestSource() == UiModeRequestSource.CAR) null
            else (getUser.runUseCase(Unit) as? RepositoryResult.Success)?.value?.id
    }
}
