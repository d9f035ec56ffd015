/*
 * Dagger factory for the analytics collector; it takes no inputs, so create always returns one
 * shared, stateless factory instance.
 */
package sdk.core.playback;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PlaybackModule_ProvideAnalyticsCollectorFactory implements Factory<AnalyticsCollector> {
  @Override
  public AnalyticsCollector get() {
    return provideAnalyticsCollector();
  }

  public static PlaybackModule_ProvideAnalyticsCollectorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsCollector provideAnalyticsCollector() {
    // A null from the module method throws here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.provideAnalyticsCollector());
  }

  /**
   * The holder's field is set when the class first loads, on the first create call, giving lazy
   * single creation without locking.
   */
  public static final class InstanceHolder {
    public static final PlaybackModule_ProvideAnalyticsCollectorFactory INSTANCE = new PlaybackModule_ProvideAnalyticsCollectorFactory();

    private InstanceHolder() {}
  }
}
