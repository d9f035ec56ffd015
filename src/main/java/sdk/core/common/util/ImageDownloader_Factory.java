/*
 * Dagger factory for ImageDownloader that keeps one provider for each of the three constructor
 * arguments. Each get() pulls a Context, the dispatchers and the configuration at that moment and
 * builds a new downloader, so the memory cache it holds is only shared when the component reuses
 * one instance. create wraps the providers in a factory, and newInstance builds the class from
 * plain values.
 */
package sdk.core.common.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppConfiguration;
import sdk.core.domain.model.AppDispatchers;

@DaggerGenerated
public final class ImageDownloader_Factory implements Factory<ImageDownloader> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public ImageDownloader_Factory(Provider<Context> contextProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public ImageDownloader get() {
    // Providers are asked in constructor order on every call.
    return newInstance(contextProvider.get(), appDispatchersProvider.get(), appConfigurationProvider.get());
  }

  public static ImageDownloader_Factory create(Provider<Context> contextProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new ImageDownloader_Factory(contextProvider, appDispatchersProvider, appConfigurationProvider);
  }

  public static ImageDownloader newInstance(Context context, AppDispatchers appDispatchers, AppConfiguration appConfiguration) {
    return new ImageDownloader(context, appDispatchers, appConfiguration);
  }
}
