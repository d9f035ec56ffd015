/*
 * Supplies PreferenceImageCache objects; it has no dependencies, so get and newInstance just
 * construct one, and keeping a single instance is left to the component's @Singleton handling.
 */
package sdk.core.data.repository.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PreferenceImageCache_Factory implements Factory<PreferenceImageCache> {
  public PreferenceImageCache_Factory() {
  }

  @Override
  public PreferenceImageCache get() {
    return newInstance();
  }

  public static PreferenceImageCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreferenceImageCache newInstance() {
    return new PreferenceImageCache();
  }

  /**
   * Loaded only on first use of INSTANCE, so create shares one factory built lazily.
   */
  public static final class InstanceHolder {
    public static final PreferenceImageCache_Factory INSTANCE = new PreferenceImageCache_Factory();

    private InstanceHolder() {}
  }
}
