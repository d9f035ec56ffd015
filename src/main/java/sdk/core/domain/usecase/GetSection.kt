/*
 * Looks up one section by id in the first list the section stream yields, on the io dispatcher. A
 * failed load is handed back as it came.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.RepositoryError
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.Section

/** One section by id; Http.NotFound when the sections hold none with that id. */
class GetSection @Inject constructor(
    dispatchers: AppDispatchers,
    private val observeSections: ObserveSections,
) : UseCase<String, Section>(dispatchers) {
    override suspend fun execute(params: String): RepositoryResult<Section> = withContext(appDispatchers.io) {
        // first() waits until every source behind ObserveSections has emitted once. The own
        // sections lead the list, so an id such as "favorites" matches them before any repository
        // section with the same id. An id that appears twice returns its first match.
        when (val sections = observeSections().first()) {
            is RepositoryResult.Success -> sections.value.firstOrNull { it.id == params }
                ?.let { RepositoryResult.Success(it) }
                ?: RepositoryResult.Failure(RepositoryError.Http.NotFound)
            is RepositoryResult.Failure -> sections
        }
    }
}
