/*
 * Removes every cached resource key by key, walking a list copied from the cache's keys before any
 * removal.
 */
package sdk.core.playback.download

import com.google.android.exoplayer2.upstream.cache.Cache
import javax.inject.Inject

/** Empties the download cache: every cached burst's data is removed. */
class BurstCacheCleaner @Inject constructor(private val cache: Cache) {

    fun clean() {
        cache.keys.toList().forEach { cache.removeResource(it) }
    }
}
