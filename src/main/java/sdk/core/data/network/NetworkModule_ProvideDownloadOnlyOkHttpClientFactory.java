/*
 * Dagger factory for the download OkHttp client: it holds providers for the connectivity
 * interceptor and the app configuration. Each get() builds a new client through the module method,
 * which puts the connectivity check first.
 */
package sdk.core.data.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import sdk.core.data.api.DownloadOnlyInterceptor;
import sdk.core.domain.model.AppConfiguration;

@DaggerGenerated
public final class NetworkModule_ProvideDownloadOnlyOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<DownloadOnlyInterceptor> downloadOnlyInterceptorProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public NetworkModule_ProvideDownloadOnlyOkHttpClientFactory(Provider<DownloadOnlyInterceptor> downloadOnlyInterceptorProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.downloadOnlyInterceptorProvider = downloadOnlyInterceptorProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both dependencies are fetched on each call, so each client is built from whatever the two
    // bindings yield at that moment.
    return provideDownloadOnlyOkHttpClient(downloadOnlyInterceptorProvider.get(), appConfigurationProvider.get());
  }

  public static NetworkModule_ProvideDownloadOnlyOkHttpClientFactory create(Provider<DownloadOnlyInterceptor> downloadOnlyInterceptorProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new NetworkModule_ProvideDownloadOnlyOkHttpClientFactory(downloadOnlyInterceptorProvider, appConfigurationProvider);
  }

  public static OkHttpClient provideDownloadOnlyOkHttpClient(DownloadOnlyInterceptor downloadOnlyInterceptor, AppConfiguration appConfiguration) {
    // Arguments follow the module method's order, interceptor then configuration; a null result
    // fails the not-null check.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDownloadOnlyOkHttpClient(downloadOnlyInterceptor, appConfiguration));
  }
}
