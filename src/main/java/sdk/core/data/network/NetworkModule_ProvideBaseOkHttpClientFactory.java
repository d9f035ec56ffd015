/*
 * Dagger factory for the base OkHttp client: get() reads the interceptor list from its provider
 * and hands it to the module method, which builds a new client.
 */
package sdk.core.data.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@DaggerGenerated
public final class NetworkModule_ProvideBaseOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<List<Interceptor>> listProvider;

  public NetworkModule_ProvideBaseOkHttpClientFactory(Provider<List<Interceptor>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideBaseOkHttpClient(listProvider.get());
  }

  public static NetworkModule_ProvideBaseOkHttpClientFactory create(Provider<List<Interceptor>> listProvider) {
    return new NetworkModule_ProvideBaseOkHttpClientFactory(listProvider);
  }

  /**
   * The wildcard list type accepts any list whose elements are interceptors; Dagger's check
   * rejects a null client.
   */
  public static OkHttpClient provideBaseOkHttpClient(List<? extends Interceptor> list) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBaseOkHttpClient(list));
  }
}
