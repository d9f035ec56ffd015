/*
 * Reads the sections once, on the io dispatcher, and returns the result of the section stream's
 * first emission unchanged, failure included.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.Section

/** The sections as they are now. */
class GetSections @Inject constructor(
    dispatchers: AppDispatchers,
    private val observeSections: ObserveSections,
) : UseCase<Unit, List<Section>>(dispatchers) {
    /**
     * first() suspends until each source combined in ObserveSections has emitted at least once.
     */
    override suspend fun execute(params: Unit) = withContext(appDispatchers.io) { observeSections().first() }
}
