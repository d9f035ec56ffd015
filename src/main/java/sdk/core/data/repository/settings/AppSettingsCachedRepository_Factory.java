/*
 * Lets Dagger construct AppSettingsCachedRepository from five providers: the request runner, the
 * settings API, the response mapper, the in-memory cache and the user preferences. get resolves
 * all five each time and builds a new repository; create stores providers only, and newInstance
 * builds straight from values the caller already holds.
 */
package sdk.core.data.repository.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.common.preferences.UserPreferencesImpl;
import sdk.core.data.api.NorviniaSapi;
import sdk.core.data.repository.RetrofitRunner;
import sdk.core.data.repository.settings.mapper.AppSettingsResponseToAppSettings;

@DaggerGenerated
public final class AppSettingsCachedRepository_Factory implements Factory<AppSettingsCachedRepository> {
  private final Provider<RetrofitRunner> retrofitRunnerProvider;

  private final Provider<NorviniaSapi> norviniaSapiProvider;

  private final Provider<AppSettingsResponseToAppSettings> appSettingsResponseToAppSettingsProvider;

  /**
   * Repositories built here share cached settings only when this provider returns the same
   * PreferenceImageCache each time.
   */
  private final Provider<PreferenceImageCache> preferenceImageCacheProvider;

  /**
   * The preferences give the stored fallback and receive every fetched copy.
   */
  private final Provider<UserPreferencesImpl> userPreferencesImplProvider;

  public AppSettingsCachedRepository_Factory(Provider<RetrofitRunner> retrofitRunnerProvider,
      Provider<NorviniaSapi> norviniaSapiProvider,
      Provider<AppSettingsResponseToAppSettings> appSettingsResponseToAppSettingsProvider,
      Provider<PreferenceImageCache> preferenceImageCacheProvider,
      Provider<UserPreferencesImpl> userPreferencesImplProvider) {
    this.retrofitRunnerProvider = retrofitRunnerProvider;
    this.norviniaSapiProvider = norviniaSapiProvider;
    this.appSettingsResponseToAppSettingsProvider = appSettingsResponseToAppSettingsProvider;
    this.preferenceImageCacheProvider = preferenceImageCacheProvider;
    this.userPreferencesImplProvider = userPreferencesImplProvider;
  }

  @Override
  public AppSettingsCachedRepository get() {
    // Arguments follow the constructor's order; each get makes a fresh repository, so fetched
    // settings outlive it only through the cache and the preferences.
    return newInstance(retrofitRunnerProvider.get(), norviniaSapiProvider.get(), appSettingsResponseToAppSettingsProvider.get(), preferenceImageCacheProvider.get(), userPreferencesImplProvider.get());
  }

  /**
   * No provider is called here; resolution waits until get.
   */
  public static AppSettingsCachedRepository_Factory create(Provider<RetrofitRunner> retrofitRunnerProvider,
      Provider<NorviniaSapi> norviniaSapiProvider,
      Provider<AppSettingsResponseToAppSettings> appSettingsResponseToAppSettingsProvider,
      Provider<PreferenceImageCache> preferenceImageCacheProvider,
      Provider<UserPreferencesImpl> userPreferencesImplProvider) {
    return new AppSettingsCachedRepository_Factory(retrofitRunnerProvider, norviniaSapiProvider, appSettingsResponseToAppSettingsProvider, preferenceImageCacheProvider, userPreferencesImplProvider);
  }

  /**
   * For callers that already hold all five dependencies and need no provider lookups.
   */
  public static AppSettingsCachedRepository newInstance(RetrofitRunner retrofitRunner, NorviniaSapi norviniaSapi, AppSettingsResponseToAppSettings appSettingsResponseToAppSettings, PreferenceImageCache preferenceImageCache, UserPreferencesImpl userPreferencesImpl) {
    return new AppSettingsCachedRepository(retrofitRunner, norviniaSapi, appSettingsResponseToAppSettings, preferenceImageCache, userPreferencesImpl);
  }
}
