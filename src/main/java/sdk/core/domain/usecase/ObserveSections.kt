package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.Section
import sdk.core.domain.repository.SectionRepository

class ObserveSections @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val sectionRepository: SectionRepository,
) {
    operator fun invoke(): Flow<RepositoryResult<List<Section>>> =
        sectionRepository.observeSections().flowOn(dispatchers.io)
}
