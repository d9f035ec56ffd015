/*
 * A Dagger factory for ExperienceRetrofitRepository. It keeps one provider per constructor
 * argument: the API, the runner, the app configuration and the two mappers. Each time get() is
 * called, it reads every provider in constructor order and builds a new repository. create() only
 * wraps the providers it is given. newInstance() builds from values a caller already holds, and
 * get() also ends there.
 */
package sdk.core.data.repository.experience;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.data.api.NorviniaApi;
import sdk.core.data.repository.RetrofitRunner;
import sdk.core.data.repository.experience.mapper.SdkErrorToErrorRequest;
import sdk.core.data.repository.experience.mapper.UserExperienceResponseToExperience;
import sdk.core.domain.model.AppConfiguration;

@DaggerGenerated
public final class ExperienceRetrofitRepository_Factory implements Factory<ExperienceRetrofitRepository> {
  private final Provider<NorviniaApi> norviniaApiProvider;

  private final Provider<RetrofitRunner> retrofitRunnerProvider;

  /**
   * The configuration read here is kept by the repository and used for every error report it
   * sends. The repository never asks this provider again.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<SdkErrorToErrorRequest> sdkErrorToErrorRequestProvider;

  private final Provider<UserExperienceResponseToExperience> userExperienceResponseToExperienceProvider;

  public ExperienceRetrofitRepository_Factory(Provider<NorviniaApi> norviniaApiProvider,
      Provider<RetrofitRunner> retrofitRunnerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<SdkErrorToErrorRequest> sdkErrorToErrorRequestProvider,
      Provider<UserExperienceResponseToExperience> userExperienceResponseToExperienceProvider) {
    this.norviniaApiProvider = norviniaApiProvider;
    this.retrofitRunnerProvider = retrofitRunnerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.sdkErrorToErrorRequestProvider = sdkErrorToErrorRequestProvider;
    this.userExperienceResponseToExperienceProvider = userExperienceResponseToExperienceProvider;
  }

  @Override
  public ExperienceRetrofitRepository get() {
    // Builds a new repository on every call. The API, runner or mappers are shared between
    // repositories only if their providers are scoped so that they return the same object.
    return newInstance(norviniaApiProvider.get(), retrofitRunnerProvider.get(), appConfigurationProvider.get(), sdkErrorToErrorRequestProvider.get(), userExperienceResponseToExperienceProvider.get());
  }

  public static ExperienceRetrofitRepository_Factory create(Provider<NorviniaApi> norviniaApiProvider,
      Provider<RetrofitRunner> retrofitRunnerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<SdkErrorToErrorRequest> sdkErrorToErrorRequestProvider,
      Provider<UserExperienceResponseToExperience> userExperienceResponseToExperienceProvider) {
    return new ExperienceRetrofitRepository_Factory(norviniaApiProvider, retrofitRunnerProvider, appConfigurationProvider, sdkErrorToErrorRequestProvider, userExperienceResponseToExperienceProvider);
  }

  public static ExperienceRetrofitRepository newInstance(NorviniaApi norviniaApi, RetrofitRunner retrofitRunner, AppConfiguration appConfiguration, SdkErrorToErrorRequest sdkErrorToErrorRequest, UserExperienceResponseToExperience userExperienceResponseToExperience) {
    // The arguments must follow the repository's constructor order: API, runner, configuration,
    // error mapper, experience mapper.
    return new ExperienceRetrofitRepository(norviniaApi, retrofitRunner, appConfiguration, sdkErrorToErrorRequest, userExperienceResponseToExperience);
  }
}
