/*
 * Builds GetShareTexts instances from a dispatchers provider and a settings repository provider.
 * Each get() call resolves both providers and constructs a new use case from them.
 */
package sdk.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;
import sdk.core.domain.repository.SettingsRepository;

@DaggerGenerated
public final class GetShareTexts_Factory implements Factory<GetShareTexts> {
  /**
   * Kept as a provider, so the dispatchers are resolved only when an instance is built.
   */
  private final Provider<AppDispatchers> appDispatchersProvider;

  /**
   * Resolved on each get() call; whether the same repository comes back each time depends on the
   * provider.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public GetShareTexts_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public GetShareTexts get() {
    // Routes through newInstance so both construction paths share one constructor call.
    return newInstance(appDispatchersProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * Wraps the two providers without resolving them.
   */
  public static GetShareTexts_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new GetShareTexts_Factory(appDispatchersProvider, settingsRepositoryProvider);
  }

  /**
   * Direct construction, for callers that already hold the dispatchers and the repository.
   */
  public static GetShareTexts newInstance(AppDispatchers appDispatchers, SettingsRepository settingsRepository) {
    return new GetShareTexts(appDispatchers, settingsRepository);
  }
}
