/*
 * Dagger factory for the activity-based visibility provider: it keeps a TopActivityProvider
 * provider and builds a new visibility provider on each get().
 */
package sdk.core.common.util.visibility;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.common.util.TopActivityProvider;

@DaggerGenerated
public final class ActivityBasedAppVisibilityProvider_Factory implements Factory<ActivityBasedAppVisibilityProvider> {
  private final Provider<TopActivityProvider> topActivityProvider;

  public ActivityBasedAppVisibilityProvider_Factory(Provider<TopActivityProvider> topActivityProvider) {
    this.topActivityProvider = topActivityProvider;
  }

  @Override
  public ActivityBasedAppVisibilityProvider get() {
    // The provider is asked on every call, so each instance wraps whatever TopActivityProvider the
    // binding yields at that moment.
    return newInstance(topActivityProvider.get());
  }

  public static ActivityBasedAppVisibilityProvider_Factory create(Provider<TopActivityProvider> topActivityProvider) {
    return new ActivityBasedAppVisibilityProvider_Factory(topActivityProvider);
  }

  /**
   * Static path for code that already holds the activity provider.
   */
  public static ActivityBasedAppVisibilityProvider newInstance(TopActivityProvider topActivityProvider) {
    return new ActivityBasedAppVisibilityProvider(topActivityProvider);
  }
}
