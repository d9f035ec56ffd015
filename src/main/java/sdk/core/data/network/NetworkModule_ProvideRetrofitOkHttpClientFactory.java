/*
 * A Dagger factory for the OkHttpClient that the network module's provideRetrofitOkHttpClient
 * builds. It has the same two inputs as the event client's factory: the interceptor list and the
 * AppConfiguration. Both are read from their providers on each get() and handed to the module.
 */
package sdk.core.data.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import sdk.core.domain.model.AppConfiguration;

@DaggerGenerated
public final class NetworkModule_ProvideRetrofitOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<List<Interceptor>> listProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public NetworkModule_ProvideRetrofitOkHttpClientFactory(Provider<List<Interceptor>> listProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.listProvider = listProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideRetrofitOkHttpClient(listProvider.get(), appConfigurationProvider.get());
  }

  public static NetworkModule_ProvideRetrofitOkHttpClientFactory create(Provider<List<Interceptor>> listProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new NetworkModule_ProvideRetrofitOkHttpClientFactory(listProvider, appConfigurationProvider);
  }

  public static OkHttpClient provideRetrofitOkHttpClient(List<? extends Interceptor> list, AppConfiguration appConfiguration) {
    // The module's result is checked for null before it is returned, so a NullPointerException is
    // thrown here and not later where the client is used.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitOkHttpClient(list, appConfiguration));
  }
}
