/*
 * Dagger factory for UiModeRequestSource that keeps a provider for the Context and one for the
 * EnvironmentChecker. Each get() pulls both at that moment and builds a new instance, so any
 * sharing comes from how the component holds this factory. create wraps the providers in a
 * factory, and newInstance builds the class directly from values.
 */
package sdk.core.common.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UiModeRequestSource_Factory implements Factory<UiModeRequestSource> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentChecker> environmentCheckerProvider;

  public UiModeRequestSource_Factory(Provider<Context> contextProvider,
      Provider<EnvironmentChecker> environmentCheckerProvider) {
    this.contextProvider = contextProvider;
    this.environmentCheckerProvider = environmentCheckerProvider;
  }

  @Override
  public UiModeRequestSource get() {
    // The checker is fetched fresh on each call, like the context.
    return newInstance(contextProvider.get(), environmentCheckerProvider.get());
  }

  public static UiModeRequestSource_Factory create(Provider<Context> contextProvider,
      Provider<EnvironmentChecker> environmentCheckerProvider) {
    return new UiModeRequestSource_Factory(contextProvider, environmentCheckerProvider);
  }

  public static UiModeRequestSource newInstance(Context context, EnvironmentChecker environmentChecker) {
    return new UiModeRequestSource(context, environmentChecker);
  }
}
