/*
 * Dagger factory for the main API: get() takes an OkHttp client and a Gson from its providers and
 * asks NetworkModule for a Retrofit proxy on API_PATH, new on every call.
 */
package sdk.core.data.network;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import sdk.core.data.api.NorviniaApi;

@DaggerGenerated
public final class NetworkModule_ProvideNorviniaApiFactory implements Factory<NorviniaApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideNorviniaApiFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NorviniaApi get() {
    // Providers are read on each call, so no client, Gson or proxy is kept here.
    return provideNorviniaApi(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideNorviniaApiFactory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideNorviniaApiFactory(okHttpClientProvider, gsonProvider);
  }

  /**
   * Static path for callers holding both values; a null from the module fails Dagger's not-null
   * check.
   */
  public static NorviniaApi provideNorviniaApi(OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNorviniaApi(okHttpClient, gson));
  }
}
