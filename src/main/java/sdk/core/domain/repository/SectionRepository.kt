/*
 * Streams the browser's sections; each emission is either the whole list or a failure.
 */
package sdk.core.domain.repository

import kotlinx.coroutines.flow.Flow
import sdk.core.domain.model.RepositoryResult
import sdk.core.domain.model.Section

interface SectionRepository {
    fun observeSections(): Flow<RepositoryResult<List<Section>>>
}
