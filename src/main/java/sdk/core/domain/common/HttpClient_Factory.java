/*
 * Dagger factory for HttpClient, holding providers of the dispatchers and the OkHttp client.
 */
package sdk.core.domain.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import sdk.core.domain.model.AppDispatchers;

@DaggerGenerated
public final class HttpClient_Factory implements Factory<HttpClient> {
  /**
   * Read on each get; the factory never keeps dispatchers of its own.
   */
  private final Provider<AppDispatchers> appDispatchersProvider;

  /**
   * Supplies the OkHttpClient that each new HttpClient wraps, fetched on each get.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public HttpClient_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HttpClient get() {
    // Resolves the dispatchers first, then the client, matching the constructor's order.
    return newInstance(appDispatchersProvider.get(), okHttpClientProvider.get());
  }

  /**
   * Builds a new factory on each call, since it carries two providers.
   */
  public static HttpClient_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new HttpClient_Factory(appDispatchersProvider, okHttpClientProvider);
  }

  public static HttpClient newInstance(AppDispatchers appDispatchers, OkHttpClient okHttpClient) {
    return new HttpClient(appDispatchers, okHttpClient);
  }
}
