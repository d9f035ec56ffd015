/*
 * Fetches bitmaps by URL on the IO dispatcher and keeps up to 16 in an LRU cache, which both
 * cached and download check first.
 */
package sdk.core.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import sdk.core.domain.model.AppConfiguration
import sdk.core.domain.model.AppDispatchers

/** Bursts' images for the playback notification, kept in memory once loaded. */
@Singleton
class ImageDownloader @Inject constructor(
    @Suppress("unused") private val context: Context,
    private val dispatchers: AppDispatchers,
    @Suppress("unused") private val appConfiguration: AppConfiguration,
) {
    /**
     * The limit counts entries, not bytes, because sizeOf is not overridden: at most 16 bitmaps.
     */
    private val cache = LruCache<String, Bitmap>(16)

    fun cached(url: String?): Bitmap? = url?.let { cache.get(it) }

    suspend fun download(url: String): Bitmap? = cached(url) ?: withContext(dispatchers.io) {
        // Any failure, network or decoding, gives null and caches nothing, so the next call tries
        // again.
        runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()?.also { cache.put(url, it) }
    }
}
