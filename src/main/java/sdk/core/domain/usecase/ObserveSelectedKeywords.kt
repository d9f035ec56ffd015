/*
 * Streams the user's selected keywords from the interest settings, on the io dispatcher.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.Keyword
import sdk.core.domain.repository.UserRepository

class ObserveSelectedKeywords @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val userRepository: UserRepository,
) {
    /**
     * distinctUntilChanged compares lists by equality, so a settings change that leaves the
     * keywords equal emits nothing.
     */
    operator fun invoke(): Flow<List<Keyword>> = userRepository.observeInterestSettings()
        .map { it.selectedKeywords }
        .distinctUntilChanged()
        .flowOn(dispatchers.io)
}
