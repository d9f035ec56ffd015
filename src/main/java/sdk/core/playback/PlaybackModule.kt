/*
 * Supplies the playback objects for the component: one analytics collector, one ExoPlayer built
 * with it and the cache-backed media source factory, and a component name pointing at the music
 * service.
 */
package sdk.core.playback

import android.content.ComponentName
import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.util.Clock
import com.norvinia.media.MusicService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object PlaybackModule {
    /**
     * One collector for the whole graph, timed by the default system clock.
     */
    @Provides
    @Singleton
    fun provideAnalyticsCollector(): AnalyticsCollector = AnalyticsCollector(Clock.DEFAULT)

    /** The one player of the SDK; [mediaSourceFactory] reads through the download cache. */
    @Provides
    @Singleton
    fun provideExoPlayer(
        context: Context,
        analyticsCollector: AnalyticsCollector,
        mediaSourceFactory: MediaSourceFactory,
    ): ExoPlayer = SimpleExoPlayer.Builder(context)
        .setAnalyticsCollector(analyticsCollector)
        .setMediaSourceFactory(mediaSourceFactory)
        .build()

    /**
     * Unscoped, so each injection gets a new ComponentName for the same service class.
     */
    @Provides
    fun provideComponentName(context: Context) = ComponentName(context, MusicService::class.java)
}
