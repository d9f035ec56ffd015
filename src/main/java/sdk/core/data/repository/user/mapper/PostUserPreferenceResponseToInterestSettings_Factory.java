/*
 * Dagger factory for PostUserPreferenceResponseToInterestSettings, built around a provider of the
 * preference-to-settings mapper.
 */
package sdk.core.data.repository.user.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PostUserPreferenceResponseToInterestSettings_Factory implements Factory<PostUserPreferenceResponseToInterestSettings> {
  /**
   * Held rather than resolved, so the settings mapper is fetched only when get runs.
   */
  private final Provider<UserPreferenceRequestResponseToInterestSettings> userPreferenceRequestResponseToInterestSettingsProvider;

  public PostUserPreferenceResponseToInterestSettings_Factory(Provider<UserPreferenceRequestResponseToInterestSettings> userPreferenceRequestResponseToInterestSettingsProvider) {
    this.userPreferenceRequestResponseToInterestSettingsProvider = userPreferenceRequestResponseToInterestSettingsProvider;
  }

  @Override
  public PostUserPreferenceResponseToInterestSettings get() {
    // Each get yields a new post mapper over the provider's current settings mapper.
    return newInstance(userPreferenceRequestResponseToInterestSettingsProvider.get());
  }

  /**
   * Makes a new factory on each call, since it must carry the given provider.
   */
  public static PostUserPreferenceResponseToInterestSettings_Factory create(Provider<UserPreferenceRequestResponseToInterestSettings> userPreferenceRequestResponseToInterestSettingsProvider) {
    return new PostUserPreferenceResponseToInterestSettings_Factory(userPreferenceRequestResponseToInterestSettingsProvider);
  }

  /**
   * The direct construction path that get uses; a caller already holding a settings mapper can use
   * it without a provider.
   */
  public static PostUserPreferenceResponseToInterestSettings newInstance(UserPreferenceRequestResponseToInterestSettings userPreferenceRequestResponseToInterestSettings) {
    return new PostUserPreferenceResponseToInterestSettings(userPreferenceRequestResponseToInterestSettings);
  }
}
