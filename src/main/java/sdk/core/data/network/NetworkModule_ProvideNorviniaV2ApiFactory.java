/*
 * A Dagger factory for the v2 API interface. Each get() takes a fresh OkHttpClient and Gson from
 * its two providers and passes them to the network module's provider method, which builds the API
 * object. The static provide method does the same step for a caller that already holds both
 * values, with no providers involved.
 */
package sdk.core.data.network;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import sdk.core.data.api.NorviniaV2Api;

@DaggerGenerated
public final class NetworkModule_ProvideNorviniaV2ApiFactory implements Factory<NorviniaV2Api> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideNorviniaV2ApiFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NorviniaV2Api get() {
    return provideNorviniaV2Api(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideNorviniaV2ApiFactory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideNorviniaV2ApiFactory(okHttpClientProvider, gsonProvider);
  }

  public static NorviniaV2Api provideNorviniaV2Api(OkHttpClient okHttpClient, Gson gson) {
    // If the module's method returns null, this throws a NullPointerException here rather than
    // letting null reach the class being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNorviniaV2Api(okHttpClient, gson));
  }
}
