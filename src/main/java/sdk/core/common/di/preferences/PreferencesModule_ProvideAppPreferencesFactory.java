/*
 * Supplies the SDK's SharedPreferences: get fetches a Context from its provider on every call and
 * hands it to PreferencesModule, throwing if the result is null. The factory keeps no instance, so
 * each get opens the file again by name.
 */
package sdk.core.common.di.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class PreferencesModule_ProvideAppPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * A Provider, so the Context is resolved per call rather than fixed at construction.
   */
  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideAppPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideAppPreferences(contextProvider.get());
  }

  public static PreferencesModule_ProvideAppPreferencesFactory create(Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideAppPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideAppPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideAppPreferences(context));
  }
}
