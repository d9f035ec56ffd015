/*
 * Builds ScrollEventLogger instances for Dagger: get() asks its two providers for a dispatchers
 * object and an event logger and passes them to the constructor, so each call yields a new logger
 * with its own deepest-section record.
 */
package sdk.core.feed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.common.util.logging.SdkEventLogger;
import sdk.core.domain.model.AppDispatchers;

@DaggerGenerated
public final class ScrollEventLogger_Factory implements Factory<ScrollEventLogger> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<SdkEventLogger> sdkEventLoggerProvider;

  public ScrollEventLogger_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<SdkEventLogger> sdkEventLoggerProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.sdkEventLoggerProvider = sdkEventLoggerProvider;
  }

  @Override
  public ScrollEventLogger get() {
    return newInstance(appDispatchersProvider.get(), sdkEventLoggerProvider.get());
  }

  public static ScrollEventLogger_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<SdkEventLogger> sdkEventLoggerProvider) {
    return new ScrollEventLogger_Factory(appDispatchersProvider, sdkEventLoggerProvider);
  }

  /**
   * Builds a logger straight from given dependencies, without providers; the argument order
   * follows the Kotlin constructor.
   */
  public static ScrollEventLogger newInstance(AppDispatchers appDispatchers, SdkEventLogger sdkEventLogger) {
    return new ScrollEventLogger(appDispatchers, sdkEventLogger);
  }
}
