/*
 * Dagger factory for UserPreferenceRequestResponseToInterestSettings, over a provider of the
 * per-category mapper.
 */
package sdk.core.data.repository.user.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UserPreferenceRequestResponseToInterestSettings_Factory implements Factory<UserPreferenceRequestResponseToInterestSettings> {
  /**
   * Kept as a provider and read on each get, never kept by the factory.
   */
  private final Provider<PreferenceRequestResponseToInterestCategory> preferenceRequestResponseToInterestCategoryProvider;

  /**
   * Stores the provider only; nothing is resolved until get runs.
   */
  public UserPreferenceRequestResponseToInterestSettings_Factory(Provider<PreferenceRequestResponseToInterestCategory> preferenceRequestResponseToInterestCategoryProvider) {
    this.preferenceRequestResponseToInterestCategoryProvider = preferenceRequestResponseToInterestCategoryProvider;
  }

  @Override
  public UserPreferenceRequestResponseToInterestSettings get() {
    // Each call yields a new settings mapper over the provider's current category mapper.
    return newInstance(preferenceRequestResponseToInterestCategoryProvider.get());
  }

  /**
   * Makes a new factory on each call, as it carries the given provider.
   */
  public static UserPreferenceRequestResponseToInterestSettings_Factory create(Provider<PreferenceRequestResponseToInterestCategory> preferenceRequestResponseToInterestCategoryProvider) {
    return new UserPreferenceRequestResponseToInterestSettings_Factory(preferenceRequestResponseToInterestCategoryProvider);
  }

  /**
   * Builds the mapper directly from a category mapper already in hand.
   */
  public static UserPreferenceRequestResponseToInterestSettings newInstance(PreferenceRequestResponseToInterestCategory preferenceRequestResponseToInterestCategory) {
    return new UserPreferenceRequestResponseToInterestSettings(preferenceRequestResponseToInterestCategory);
  }
}
