/*
 * Dagger factory for UrlOpener: get() asks the Context provider for a context each time and builds
 * a new opener from it, while the static newInstance builds one from a context the caller already
 * holds.
 */
package sdk.core.common.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UrlOpener_Factory implements Factory<UrlOpener> {
  private final Provider<Context> contextProvider;

  public UrlOpener_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UrlOpener get() {
    return newInstance(contextProvider.get());
  }

  public static UrlOpener_Factory create(Provider<Context> contextProvider) {
    return new UrlOpener_Factory(contextProvider);
  }

  public static UrlOpener newInstance(Context context) {
    return new UrlOpener(context);
  }
}
