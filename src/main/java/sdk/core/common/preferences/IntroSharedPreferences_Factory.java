/*
 * Dagger factory for IntroSharedPreferences: each get() takes a SharedPreferences from its
 * provider at that moment and constructs a new instance, so nothing is cached here. create wraps a
 * provider in a factory, and newInstance builds the class directly from a SharedPreferences value.
 */
package sdk.core.common.preferences;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class IntroSharedPreferences_Factory implements Factory<IntroSharedPreferences> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public IntroSharedPreferences_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IntroSharedPreferences get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static IntroSharedPreferences_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new IntroSharedPreferences_Factory(sharedPreferencesProvider);
  }

  public static IntroSharedPreferences newInstance(SharedPreferences sharedPreferences) {
    return new IntroSharedPreferences(sharedPreferences);
  }
}
