/*
 * Holds the sections from the last successful refresh, and is null until one succeeds. @Volatile
 * makes a write visible to other threads.
 */
package sdk.core.data.repository.section

import javax.inject.Inject
import javax.inject.Singleton
import sdk.core.domain.model.Section

/** The sections last read from the server, shared by every SectionRetrofitRepository. */
@Singleton
class SectionCache @Inject constructor() {
    @Volatile
    var sections: List<Section>? = null
}
