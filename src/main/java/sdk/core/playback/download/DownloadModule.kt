package sdk.core.playback.download

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Provider
import okhttp3.OkHttpClient
import sdk.core.playback.AdUriResolver

/**
 * Downloaded bursts: one cache in the SDK's folder, written by the [DownloadManager] and read by
 * the player's [MediaSourceFactory], so a downloaded burst plays from the cache. ExoPlayer's OkHttp
 * extension is not served, so audio is fetched with ExoPlayer's own HTTP source, given the
 * download-only client's timeouts.
 */
@Module
object DownloadModule {

    const val DOWNLOAD_FOLDER = "norvinia/downloads"

    @Provides
    fun provideExoPlayerDatabase(context: Context): ExoDatabaseProvider = ExoDatabaseProvider(context)

    /** Downloads stay until removed (BurstCacheCleaner), so nothing is evicted. */
    @Provides
    fun provideDownloadCache(context: Context, database: ExoDatabaseProvider): Cache =
        SimpleCache(File(context.filesDir, DOWNLOAD_FOLDER), NoOpCacheEvictor(), database)

    @Provides
    fun provideDownloadManager(
        context: Context,
        database: ExoDatabaseProvider,
        cache: Cache,
        client: OkHttpClient
    ): DownloadManager = DownloadManager(context, database, cache, httpDataSourceFactory(client), Runnable::run)

    /**
     * Reads through the download cache first; what is not downloaded streams from the network.
     * Ads are not resolved here: [AdvertisementManager][sdk.core.playback.AdvertisementManager] puts
     * an ad before its burst as a player item of its own, so [adUriResolver] (a provider, as the
     * resolver comes after the player this factory feeds) is not read.
     */
    @Provides
    @Suppress("UNUSED_PARAMETER")
    fun provideMediaSourceFactory(context: Context, cache: Cache, adUriResolver: Provider<AdUriResolver>, client: OkHttpClient): MediaSourceFactory =
        DefaultMediaSourceFactory(
            CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(DefaultDataSourceFactory(context, httpDataSourceFactory(client)))
                .setCacheWriteDataSinkFactory(null)
        )

    private fun httpDataSourceFactory(client: OkHttpClient) = DefaultHttpDataSource.Factory()
        .setConnectTimeoutMs(client.connectTimeoutMillis())
        .setReadTimeoutMs(client.readTimeoutMillis())
        .setAllowCrossProtocolRedirects(true)
}
