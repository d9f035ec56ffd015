package sdk.core.data.repository.section

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sdk.core.data.api.NorviniaApi
import sdk.core.data.repository.RetrofitRunner
import sdk.core.data.repository.section.mapper.SectionsResponseToSections
import sdk.core.data.repository.toRepositoryResult
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.Section
import sdk.core.domain.repository.SectionRepository

/**
 * The playlist browser's sections: the cached ones at once (when there are any), then the server's
 * when they differ. A failed refresh is told only when nothing was cached.
 */
class SectionRetrofitRepository @Inject constructor(
    private val api: NorviniaApi,
    private val runner: RetrofitRunner,
    private val sectionsMapper: SectionsResponseToSections,
    private val cache: SectionCache,
) : SectionRepository {

    override fun observeSections(): Flow<RepositoryResult<List<Section>>> = flow {
        val cached = cache.sections
        if (cached != null) emit(RepositoryResult.Success(cached))
        val fresh = runner.run { api.getSections() }.toRepositoryResult(transform = sectionsMapper::map)
        when {
            fresh is RepositoryResult.Success -> {
                cache.sections = fresh.value
                if (fresh.value != cached) emit(fresh)
            }
            cached == null -> emit(fresh)
        }
    }
}
