/*
 * Dagger factory for PreferenceRequestResponseToInterestCategory, wrapping a provider of the image
 * mapper.
 */
package sdk.core.data.repository.user.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PreferenceRequestResponseToInterestCategory_Factory implements Factory<PreferenceRequestResponseToInterestCategory> {
  /**
   * Resolved on each get, so the factory itself holds no image mapper.
   */
  private final Provider<InterestImageMapper> interestImageMapperProvider;

  public PreferenceRequestResponseToInterestCategory_Factory(Provider<InterestImageMapper> interestImageMapperProvider) {
    this.interestImageMapperProvider = interestImageMapperProvider;
  }

  @Override
  public PreferenceRequestResponseToInterestCategory get() {
    // Builds a new category mapper around whatever image mapper the provider returns at that
    // moment.
    return newInstance(interestImageMapperProvider.get());
  }

  /**
   * Returns a fresh factory on each call because it carries the given provider.
   */
  public static PreferenceRequestResponseToInterestCategory_Factory create(Provider<InterestImageMapper> interestImageMapperProvider) {
    return new PreferenceRequestResponseToInterestCategory_Factory(interestImageMapperProvider);
  }

  public static PreferenceRequestResponseToInterestCategory newInstance(InterestImageMapper interestImageMapper) {
    return new PreferenceRequestResponseToInterestCategory(interestImageMapper);
  }
}
