/*
 * Builds the offline chain in dependency order: the ExoPlayer database first, then the cache over
 * it, then the download manager and the media source factory, which both take that same cache.
 * SimpleCache locks its folder and a second instance over it fails, so the cache must stay a
 * singleton. The media source factory gives the cache no write sink, so only the download manager
 * writes into it, and a new read chain is built on each injection.
 */
package sdk.core.playback.download

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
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

    /**
     * The cache folder, resolved under the app's private files directory.
     */
    const val DOWNLOAD_FOLDER = "norvinia/downloads"

    @Provides
    @Singleton
    fun provideExoPlayerDatabase(context: Context): ExoDatabaseProvider = ExoDatabaseProvider(context)

    /** Downloads stay until removed (BurstCacheCleaner), so nothing is evicted. */
    @Provides
    @Singleton
    fun provideDownloadCache(context: Context, database: ExoDatabaseProvider): Cache =
        SimpleCache(File(context.filesDir, DOWNLOAD_FOLDER), NoOpCacheEvictor(), database)

    /**
     * Runnable::run as executor runs each download step directly on the thread that submits it,
     * with no extra pool.
     */
    @Provides
    @Singleton
    fun provideDownloadManager(
        context: Context,
        database: ExoDatabaseProvider,
        cache: Cache,
        @Named("download") client: OkHttpClient
    ): DownloadManager = DownloadManager(context, database, cache, httpDataSourceFactory(client), Runnable::run)

    /**
     * Reads through the download cache first; what is not downloaded streams from the network. A
     * burst about to stream is first given the ad the server has for it: [adUriResolver] (a provider,
     * as the resolver comes after the player this factory feeds) asks on the loading thread, and
     * [AdvertisementManager][sdk.core.playback.AdvertisementManager] puts the ad before the burst as a
     * player item of its own.
     */
    @Provides
    fun provideMediaSourceFactory(context: Context, cache: Cache, adUriResolver: Provider<AdUriResolver>, @Named("download") client: OkHttpClient): MediaSourceFactory =
        DefaultMediaSourceFactory(
            CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(ResolvingDataSource.Factory(DefaultDataSourceFactory(context, httpDataSourceFactory(client))) {
                    // runBlocking holds the loading thread until the ad lookup for this URI
                    // returns, so the burst's network read starts only after that. Only reads the
                    // cache cannot serve reach this resolver.
                    runBlocking { adUriResolver.get().adBefore(it.uri) }
                    // The DataSpec is returned as received, so the URI, position and length of the
                    // burst read are never changed here.
                    it
                })
                .setCacheWriteDataSinkFactory(null)
        )

    /**
     * Connect and read timeouts are copied in milliseconds from the named client, so downloads and
     * streaming wait as long as that client would; redirects between http and https are followed.
     */
    private fun httpDataSourceFactory(client: OkHttpClient) = DefaultHttpDataSource.Factory()
        .setConnectTimeoutMs(client.connectTimeoutMillis())
        .setReadTimeoutMs(client.readTimeoutMillis())
        .setAllowCrossProtocolRedirects(true)
}
