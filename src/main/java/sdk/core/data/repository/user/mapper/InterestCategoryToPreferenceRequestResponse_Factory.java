/*
 * Dagger factory that builds InterestCategoryToPreferenceRequestResponse around a keyword mapper
 * taken from its provider; create makes a new factory on each call because it holds that provider.
 */
package sdk.core.data.repository.user.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InterestCategoryToPreferenceRequestResponse_Factory implements Factory<InterestCategoryToPreferenceRequestResponse> {
  private final Provider<InterestKeywordMapper> interestKeywordMapperProvider;

  public InterestCategoryToPreferenceRequestResponse_Factory(Provider<InterestKeywordMapper> interestKeywordMapperProvider) {
    this.interestKeywordMapperProvider = interestKeywordMapperProvider;
  }

  @Override
  public InterestCategoryToPreferenceRequestResponse get() {
    // The provider is asked again on every get, so each category mapper gets whatever keyword
    // mapper the provider yields at that moment.
    return newInstance(interestKeywordMapperProvider.get());
  }

  public static InterestCategoryToPreferenceRequestResponse_Factory create(Provider<InterestKeywordMapper> interestKeywordMapperProvider) {
    return new InterestCategoryToPreferenceRequestResponse_Factory(interestKeywordMapperProvider);
  }

  public static InterestCategoryToPreferenceRequestResponse newInstance(InterestKeywordMapper interestKeywordMapper) {
    return new InterestCategoryToPreferenceRequestResponse(interestKeywordMapper);
  }
}
