/*
 * Builds MediaItemToMediaMetadataCompat for the dependency graph from three providers: Context,
 * AppDispatchers and AppConfiguration. get() takes one value from each, in constructor order, and
 * passes them to newInstance. create() only stores the providers, so nothing is resolved until
 * get() is called, and every get() constructs a new mapper.
 */
package sdk.core.playback.mapper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppConfiguration;
import sdk.core.domain.model.AppDispatchers;

@DaggerGenerated
public final class MediaItemToMediaMetadataCompat_Factory implements Factory<MediaItemToMediaMetadataCompat> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public MediaItemToMediaMetadataCompat_Factory(Provider<Context> contextProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public MediaItemToMediaMetadataCompat get() {
    // The arguments follow the constructor's order: context, dispatchers, configuration.
    return newInstance(contextProvider.get(), appDispatchersProvider.get(), appConfigurationProvider.get());
  }

  public static MediaItemToMediaMetadataCompat_Factory create(Provider<Context> contextProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new MediaItemToMediaMetadataCompat_Factory(contextProvider, appDispatchersProvider, appConfigurationProvider);
  }

  /**
   * Direct construction for callers that already hold the three values.
   */
  public static MediaItemToMediaMetadataCompat newInstance(Context context, AppDispatchers appDispatchers, AppConfiguration appConfiguration) {
    return new MediaItemToMediaMetadataCompat(context, appDispatchers, appConfiguration);
  }
}
