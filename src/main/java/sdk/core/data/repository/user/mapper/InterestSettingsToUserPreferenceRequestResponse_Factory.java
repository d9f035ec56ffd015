/*
 * Dagger factory for InterestSettingsToUserPreferenceRequestResponse, holding a provider of the
 * category mapper it needs.
 */
package sdk.core.data.repository.user.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InterestSettingsToUserPreferenceRequestResponse_Factory implements Factory<InterestSettingsToUserPreferenceRequestResponse> {
  /**
   * Read on each get rather than once, so the factory never keeps a category mapper itself.
   */
  private final Provider<InterestCategoryToPreferenceRequestResponse> interestCategoryToPreferenceRequestResponseProvider;

  public InterestSettingsToUserPreferenceRequestResponse_Factory(Provider<InterestCategoryToPreferenceRequestResponse> interestCategoryToPreferenceRequestResponseProvider) {
    this.interestCategoryToPreferenceRequestResponseProvider = interestCategoryToPreferenceRequestResponseProvider;
  }

  @Override
  public InterestSettingsToUserPreferenceRequestResponse get() {
    // Each call yields a new settings mapper wrapping the provider's current category mapper.
    return newInstance(interestCategoryToPreferenceRequestResponseProvider.get());
  }

  /**
   * Unlike the factories without dependencies, this one cannot be shared through a holder, so
   * create builds a new factory for each provider.
   */
  public static InterestSettingsToUserPreferenceRequestResponse_Factory create(Provider<InterestCategoryToPreferenceRequestResponse> interestCategoryToPreferenceRequestResponseProvider) {
    return new InterestSettingsToUserPreferenceRequestResponse_Factory(interestCategoryToPreferenceRequestResponseProvider);
  }

  public static InterestSettingsToUserPreferenceRequestResponse newInstance(InterestCategoryToPreferenceRequestResponse interestCategoryToPreferenceRequestResponse) {
    return new InterestSettingsToUserPreferenceRequestResponse(interestCategoryToPreferenceRequestResponse);
  }
}
