/*
 * Keeps each burst's share URL in a concurrent map keyed by burst id. The map is private and has
 * no removal, so entries stay for the cache's lifetime, and a later set replaces an earlier one.
 */
package sdk.core.data.repository.burst

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import sdk.core.domain.model.ShareUrl

/** The share URLs asked for so far, by burst id, for the component's lifetime. */
@Singleton
class BurstShareUrlCache @Inject constructor() {
    private val urls = ConcurrentHashMap<String, ShareUrl>()

    operator fun get(burstId: String): ShareUrl? = urls[burstId]

    operator fun set(burstId: String, shareUrl: ShareUrl) {
        urls[burstId] = shareUrl
    }
}
