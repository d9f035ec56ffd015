/*
 * Builds Vibrator instances for Dagger: it holds the context provider and resolves it again on
 * each get, then hands the result to the constructor through newInstance.
 */
package sdk.core.floating.vibration;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class Vibrator_Factory implements Factory<Vibrator> {
  private final Provider<Context> contextProvider;

  public Vibrator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Vibrator get() {
    return newInstance(contextProvider.get());
  }

  public static Vibrator_Factory create(Provider<Context> contextProvider) {
    return new Vibrator_Factory(contextProvider);
  }

  /**
   * Static path that skips providers, for callers that already hold a Context.
   */
  public static Vibrator newInstance(Context context) {
    return new Vibrator(context);
  }
}
