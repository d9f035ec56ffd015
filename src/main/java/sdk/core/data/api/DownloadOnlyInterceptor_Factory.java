/*
 * Dagger factory for DownloadOnlyInterceptor: get() takes a ConnectivityChecker from its provider
 * and builds a new interceptor around it.
 */
package sdk.core.data.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.common.ConnectivityChecker;

@DaggerGenerated
public final class DownloadOnlyInterceptor_Factory implements Factory<DownloadOnlyInterceptor> {
  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  public DownloadOnlyInterceptor_Factory(Provider<ConnectivityChecker> connectivityCheckerProvider) {
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  @Override
  public DownloadOnlyInterceptor get() {
    // The checker is fetched per call, so each interceptor holds whatever the binding yields at
    // that moment.
    return newInstance(connectivityCheckerProvider.get());
  }

  public static DownloadOnlyInterceptor_Factory create(Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new DownloadOnlyInterceptor_Factory(connectivityCheckerProvider);
  }

  /**
   * Static path used when the checker is already resolved.
   */
  public static DownloadOnlyInterceptor newInstance(ConnectivityChecker connectivityChecker) {
    return new DownloadOnlyInterceptor(connectivityChecker);
  }
}
