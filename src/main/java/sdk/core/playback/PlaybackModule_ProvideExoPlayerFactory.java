/*
 * Dagger factory for the player: it holds providers for the context, the analytics collector and
 * the media source factory, and each get resolves all three and calls the module method. A new
 * player is built on every get; keeping the single instance the module asks for is left to the
 * scoping the component wraps around this factory.
 */
package sdk.core.playback;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSourceFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class PlaybackModule_ProvideExoPlayerFactory implements Factory<ExoPlayer> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsCollector> analyticsCollectorProvider;

  private final Provider<MediaSourceFactory> mediaSourceFactoryProvider;

  public PlaybackModule_ProvideExoPlayerFactory(Provider<Context> contextProvider,
      Provider<AnalyticsCollector> analyticsCollectorProvider,
      Provider<MediaSourceFactory> mediaSourceFactoryProvider) {
    this.contextProvider = contextProvider;
    this.analyticsCollectorProvider = analyticsCollectorProvider;
    this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
  }

  @Override
  public ExoPlayer get() {
    // Resolving the media source factory here builds the cache-backed read chain, so the download
    // cache has to be obtainable before any player can exist.
    return provideExoPlayer(contextProvider.get(), analyticsCollectorProvider.get(), mediaSourceFactoryProvider.get());
  }

  public static PlaybackModule_ProvideExoPlayerFactory create(Provider<Context> contextProvider,
      Provider<AnalyticsCollector> analyticsCollectorProvider,
      Provider<MediaSourceFactory> mediaSourceFactoryProvider) {
    return new PlaybackModule_ProvideExoPlayerFactory(contextProvider, analyticsCollectorProvider, mediaSourceFactoryProvider);
  }

  public static ExoPlayer provideExoPlayer(Context context, AnalyticsCollector analyticsCollector, MediaSourceFactory mediaSourceFactory) {
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideExoPlayer(context, analyticsCollector, mediaSourceFactory));
  }
}
