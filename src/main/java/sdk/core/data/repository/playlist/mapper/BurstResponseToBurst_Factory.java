/*
 * Builds BurstResponseToBurst for the injector from one Provider for each of its five
 * dependencies. The static create puts the providers into a new factory. get draws one value from
 * each provider and passes them to newInstance, which is the plain constructor call and can be
 * used without providers.
 */
package sdk.core.data.repository.playlist.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.contract.NonFatalExceptionLogger;
import sdk.core.domain.model.AppConfiguration;
import sdk.core.domain.repository.SettingsRepository;

@DaggerGenerated
public final class BurstResponseToBurst_Factory implements Factory<BurstResponseToBurst> {
  /**
   * Held as a Provider so that the media mapper is resolved at each get(), not when the factory is
   * built; the factory can therefore exist before its dependencies do.
   */
  private final Provider<BurstMediaResponseMapper> burstMediaResponseMapperProvider;

  private final Provider<NonFatalExceptionLogger> nonFatalExceptionLoggerProvider;

  /**
   * The settings repository is resolved at every get(), even though the mapper asks it for a
   * placeholder only when a burst lacks an image.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<StreamUrlCreator> streamUrlCreatorProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * The constructor only stores the providers, and nothing is resolved until get() runs.
   */
  public BurstResponseToBurst_Factory(Provider<BurstMediaResponseMapper> burstMediaResponseMapperProvider,
      Provider<NonFatalExceptionLogger> nonFatalExceptionLoggerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<StreamUrlCreator> streamUrlCreatorProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.burstMediaResponseMapperProvider = burstMediaResponseMapperProvider;
    this.nonFatalExceptionLoggerProvider = nonFatalExceptionLoggerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.streamUrlCreatorProvider = streamUrlCreatorProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  /**
   * Each call yields a new mapper with freshly resolved dependencies, drawn in constructor
   * parameter order.
   */
  @Override
  public BurstResponseToBurst get() {
    return newInstance(burstMediaResponseMapperProvider.get(), nonFatalExceptionLoggerProvider.get(), settingsRepositoryProvider.get(), streamUrlCreatorProvider.get(), appConfigurationProvider.get());
  }

  /**
   * Does the same as the constructor, offered as a static entry point.
   */
  public static BurstResponseToBurst_Factory create(Provider<BurstMediaResponseMapper> burstMediaResponseMapperProvider,
      Provider<NonFatalExceptionLogger> nonFatalExceptionLoggerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<StreamUrlCreator> streamUrlCreatorProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new BurstResponseToBurst_Factory(burstMediaResponseMapperProvider, nonFatalExceptionLoggerProvider, settingsRepositoryProvider, streamUrlCreatorProvider, appConfigurationProvider);
  }

  /**
   * The parameters follow BurstResponseToBurst's constructor order, and because all five types
   * differ, a swapped argument fails to compile rather than wiring the wrong dependency.
   */
  public static BurstResponseToBurst newInstance(BurstMediaResponseMapper burstMediaResponseMapper, NonFatalExceptionLogger nonFatalExceptionLogger, SettingsRepository settingsRepository, StreamUrlCreator streamUrlCreator, AppConfiguration appConfiguration) {
    return new BurstResponseToBurst(burstMediaResponseMapper, nonFatalExceptionLogger, settingsRepository, streamUrlCreator, appConfiguration);
  }
}
