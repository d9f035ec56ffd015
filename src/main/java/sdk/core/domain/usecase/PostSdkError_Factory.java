/*
 * Dagger factory for PostSdkError. The component hands it providers through create, and each get
 * takes a dispatcher set and a repository from them and builds the use case through newInstance.
 */
package sdk.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.repository.ExperienceRepository;

@DaggerGenerated
public final class PostSdkError_Factory implements Factory<PostSdkError> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<ExperienceRepository> experienceRepositoryProvider;

  public PostSdkError_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<ExperienceRepository> experienceRepositoryProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.experienceRepositoryProvider = experienceRepositoryProvider;
  }

  @Override
  public PostSdkError get() {
    // Both providers are asked again on every call, so each get returns a new PostSdkError;
    // whether its dependencies are shared depends on how the providers are scoped.
    return newInstance(appDispatchersProvider.get(), experienceRepositoryProvider.get());
  }

  public static PostSdkError_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<ExperienceRepository> experienceRepositoryProvider) {
    return new PostSdkError_Factory(appDispatchersProvider, experienceRepositoryProvider);
  }

  public static PostSdkError newInstance(AppDispatchers appDispatchers, ExperienceRepository experienceRepository) {
    return new PostSdkError(appDispatchers, experienceRepository);
  }
}
