/*
 * Picks DeleteKeyword or AddKeyword by the keyword's selected flag and returns that use case's
 * InterestSettings outcome, on the io dispatcher.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.InterestSettings
import sdk.core.domain.model.Keyword

/** A selected keyword is removed from the user's interests, an unselected one added. */
class ToggleKeyword @Inject constructor(
    dispatchers: AppDispatchers,
    private val addKeyword: AddKeyword,
    private val deleteKeyword: DeleteKeyword,
) : UseCase<Keyword, InterestSettings>(dispatchers) {
    override suspend fun execute(params: Keyword) = withContext(appDispatchers.io) {
        // Called directly rather than through runUseCase, so an exception from either use case
        // passes straight out of this execute.
        if (params.selected) deleteKeyword.execute(params) else addKeyword.execute(params)
    }
}
