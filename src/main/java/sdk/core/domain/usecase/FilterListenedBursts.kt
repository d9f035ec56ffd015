/*
 * Drops already-heard bursts from any list of items while the user's listened filter is on. It
 * reads the filter from the user preferences and the ids from the listened store. A
 * caller-supplied function extracts each item's burst id, so one instance serves lists of any
 * type.
 */
package sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.withContext
import sdk.core.common.preferences.UserPreferencesStore
import sdk.core.domain.model.AppDispatchers
import sdk.core.domain.repository.ListenedBurstStore

/** While the listened filter is on, leaves out of [invoke]'s list the bursts already heard to their end. */
class FilterListenedBursts @Inject constructor(
    private val dispatchers: AppDispatchers,
    private val userPreferences: UserPreferencesStore,
    private val listenedBurstStore: ListenedBurstStore
) {
    /** [burstId] gives each item's burst id; the items keep their order. */
    suspend operator fun <T> invoke(items: List<T>, burstId: (T) -> String): List<T> {
        // With the filter off, the same list comes back untouched, the store is not read, and the
        // call never switches dispatcher.
        if (!userPreferences.listenedBurstsFilter().value) return items
        return withContext(dispatchers.io) {
            // The ids are read once per call. For example, items a, b and c with b heard give a
            // and c; an empty list gives an empty list.
            val listened = listenedBurstStore.listenedIds()
            items.filterNot { burstId(it) in listened }
        }
    }
}
