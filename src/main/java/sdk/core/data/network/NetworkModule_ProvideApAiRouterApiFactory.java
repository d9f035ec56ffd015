/*
 * Dagger factory for the router API: get() resolves an OkHttp client and a Gson from its providers
 * and passes them to NetworkModule.provideApAiRouterApi, which builds a new Retrofit proxy each
 * time. The module method asks for the client named event.
 */
package sdk.core.data.network;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import sdk.core.data.api.ApAiRouterApi;

@DaggerGenerated
public final class NetworkModule_ProvideApAiRouterApiFactory implements Factory<ApAiRouterApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideApAiRouterApiFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApAiRouterApi get() {
    // Both providers are read on every call, so nothing is cached here.
    return provideApAiRouterApi(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideApAiRouterApiFactory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideApAiRouterApiFactory(okHttpClientProvider, gsonProvider);
  }

  public static ApAiRouterApi provideApAiRouterApi(OkHttpClient okHttpClient, Gson gson) {
    // NetworkModule is a Kotlin object reached through INSTANCE; Dagger's check turns a null
    // return from it into an exception.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApAiRouterApi(okHttpClient, gson));
  }
}
