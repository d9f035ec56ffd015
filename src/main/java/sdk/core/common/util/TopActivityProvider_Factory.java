/*
 * Dagger factory for TopActivityProvider: each get() takes a Context and builds a new tracker,
 * which registers its own callbacks, so how many trackers run depends on how the component reuses
 * this factory.
 */
package sdk.core.common.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TopActivityProvider_Factory implements Factory<TopActivityProvider> {
  private final Provider<Context> contextProvider;

  public TopActivityProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TopActivityProvider get() {
    return newInstance(contextProvider.get());
  }

  public static TopActivityProvider_Factory create(Provider<Context> contextProvider) {
    return new TopActivityProvider_Factory(contextProvider);
  }

  public static TopActivityProvider newInstance(Context context) {
    return new TopActivityProvider(context);
  }
}
