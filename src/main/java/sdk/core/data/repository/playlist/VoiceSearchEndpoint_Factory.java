/*
 * Builds VoiceSearchEndpoint for the injector from one Provider per constructor dependency. The
 * constructor and create only store the four providers. get asks each provider for a value on
 * every call and hands the values to newInstance, which is the plain constructor call and can also
 * be used with values already at hand.
 */
package sdk.core.data.repository.playlist;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import sdk.core.domain.model.AppConfiguration;
import sdk.core.domain.model.AppDispatchers;

@DaggerGenerated
public final class VoiceSearchEndpoint_Factory implements Factory<VoiceSearchEndpoint> {
  /**
   * Providers are held rather than values, so each get() resolves the dependencies afresh; whether
   * that gives a shared or a new object is up to each provider.
   */
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public VoiceSearchEndpoint_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Each call returns a new endpoint, with the providers queried in constructor parameter order.
   */
  @Override
  public VoiceSearchEndpoint get() {
    return newInstance(appDispatchersProvider.get(), appConfigurationProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static VoiceSearchEndpoint_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new VoiceSearchEndpoint_Factory(appDispatchersProvider, appConfigurationProvider, gsonProvider, okHttpClientProvider);
  }

  /**
   * The argument order must match VoiceSearchEndpoint's constructor.
   */
  public static VoiceSearchEndpoint newInstance(AppDispatchers appDispatchers, AppConfiguration appConfiguration, Gson gson, OkHttpClient okHttpClient) {
    return new VoiceSearchEndpoint(appDispatchers, appConfiguration, gson, okHttpClient);
  }
}
