/*
 * Dagger factory for the settings API: get() fetches an OkHttp client and a Gson from its
 * providers and has NetworkModule build a new Retrofit proxy on SAPI_PATH with them.
 */
package sdk.core.data.network;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import sdk.core.data.api.NorviniaSapi;

@DaggerGenerated
public final class NetworkModule_ProvideNorviniaSapiFactory implements Factory<NorviniaSapi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideNorviniaSapiFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NorviniaSapi get() {
    // Nothing is cached; each call yields a new proxy.
    return provideNorviniaSapi(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideNorviniaSapiFactory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideNorviniaSapiFactory(okHttpClientProvider, gsonProvider);
  }

  /**
   * NetworkModule is reached through INSTANCE because it is a Kotlin object; a null return fails
   * Dagger's not-null check.
   */
  public static NorviniaSapi provideNorviniaSapi(OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNorviniaSapi(okHttpClient, gson));
  }
}
