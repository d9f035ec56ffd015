/*
 * Supplies AppSettingsResponseToAppSettings objects; the mapper takes no dependencies, so get and
 * newInstance build a new one per call.
 */
package sdk.core.data.repository.settings.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AppSettingsResponseToAppSettings_Factory implements Factory<AppSettingsResponseToAppSettings> {
  public AppSettingsResponseToAppSettings_Factory() {
  }

  @Override
  public AppSettingsResponseToAppSettings get() {
    return newInstance();
  }

  public static AppSettingsResponseToAppSettings_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppSettingsResponseToAppSettings newInstance() {
    return new AppSettingsResponseToAppSettings();
  }

  /**
   * Class-initialisation holder: the JVM creates INSTANCE once, on first access, giving create a
   * shared factory without locking.
   */
  public static final class InstanceHolder {
    public static final AppSettingsResponseToAppSettings_Factory INSTANCE = new AppSettingsResponseToAppSettings_Factory();

    private InstanceHolder() {}
  }
}
