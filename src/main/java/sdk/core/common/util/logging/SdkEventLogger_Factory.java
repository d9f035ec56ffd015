/*
 * Dagger factory for SdkEventLogger, holding providers for the UI mode source, the clock and the
 * event poster; get() builds a new logger from them, and newInstance does so from values already
 * resolved.
 */
package sdk.core.common.util.logging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.common.util.UiModeRequestSource;
import sdk.core.common.util.time.TimeSource;
import sdk.core.domain.usecase.PostPlayerEvent;

@DaggerGenerated
public final class SdkEventLogger_Factory implements Factory<SdkEventLogger> {
  private final Provider<UiModeRequestSource> uiModeRequestSourceProvider;

  private final Provider<TimeSource> timeSourceProvider;

  private final Provider<PostPlayerEvent> postPlayerEventProvider;

  public SdkEventLogger_Factory(Provider<UiModeRequestSource> uiModeRequestSourceProvider,
      Provider<TimeSource> timeSourceProvider,
      Provider<PostPlayerEvent> postPlayerEventProvider) {
    this.uiModeRequestSourceProvider = uiModeRequestSourceProvider;
    this.timeSourceProvider = timeSourceProvider;
    this.postPlayerEventProvider = postPlayerEventProvider;
  }

  @Override
  public SdkEventLogger get() {
    // Each get() pulls fresh values from all three providers in constructor order, and every
    // logger it builds owns its own background scope.
    return newInstance(uiModeRequestSourceProvider.get(), timeSourceProvider.get(), postPlayerEventProvider.get());
  }

  public static SdkEventLogger_Factory create(Provider<UiModeRequestSource> uiModeRequestSourceProvider,
      Provider<TimeSource> timeSourceProvider,
      Provider<PostPlayerEvent> postPlayerEventProvider) {
    return new SdkEventLogger_Factory(uiModeRequestSourceProvider, timeSourceProvider, postPlayerEventProvider);
  }

  /**
   * Arguments go straight to the constructor, so their order must match it.
   */
  public static SdkEventLogger newInstance(UiModeRequestSource uiModeRequestSource, TimeSource timeSource, PostPlayerEvent postPlayerEvent) {
    return new SdkEventLogger(uiModeRequestSource, timeSource, postPlayerEvent);
  }
}
