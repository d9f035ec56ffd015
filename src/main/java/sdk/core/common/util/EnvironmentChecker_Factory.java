/*
 * Dagger factory for EnvironmentChecker: each get() asks its provider for a Context at that moment
 * and builds a new checker, while create wraps a provider in a factory and newInstance builds the
 * checker directly from a Context.
 */
package sdk.core.common.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EnvironmentChecker_Factory implements Factory<EnvironmentChecker> {
  private final Provider<Context> contextProvider;

  public EnvironmentChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EnvironmentChecker get() {
    return newInstance(contextProvider.get());
  }

  public static EnvironmentChecker_Factory create(Provider<Context> contextProvider) {
    return new EnvironmentChecker_Factory(contextProvider);
  }

  public static EnvironmentChecker newInstance(Context context) {
    return new EnvironmentChecker(context);
  }
}
