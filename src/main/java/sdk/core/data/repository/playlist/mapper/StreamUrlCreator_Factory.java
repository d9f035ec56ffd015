/*
 * Supplies StreamUrlCreator from Providers of the intro flag store and the user preferences. get
 * resolves both on every call and hands them to newInstance, the direct constructor call. create
 * wraps the two providers in a new factory.
 */
package sdk.core.data.repository.playlist.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.common.preferences.IntroSharedPreferences;
import sdk.core.common.preferences.UserPreferencesImpl;

@DaggerGenerated
public final class StreamUrlCreator_Factory implements Factory<StreamUrlCreator> {
  /**
   * Both stores are resolved only when get() runs, so the factory can be built before the
   * preference stores exist.
   */
  private final Provider<IntroSharedPreferences> introSharedPreferencesProvider;

  private final Provider<UserPreferencesImpl> userPreferencesImplProvider;

  public StreamUrlCreator_Factory(Provider<IntroSharedPreferences> introSharedPreferencesProvider,
      Provider<UserPreferencesImpl> userPreferencesImplProvider) {
    this.introSharedPreferencesProvider = introSharedPreferencesProvider;
    this.userPreferencesImplProvider = userPreferencesImplProvider;
  }

  /**
   * Returns a new creator on each call, passing the intro store first and the user preferences
   * second, as the constructor expects.
   */
  @Override
  public StreamUrlCreator get() {
    return newInstance(introSharedPreferencesProvider.get(), userPreferencesImplProvider.get());
  }

  public static StreamUrlCreator_Factory create(Provider<IntroSharedPreferences> introSharedPreferencesProvider,
      Provider<UserPreferencesImpl> userPreferencesImplProvider) {
    return new StreamUrlCreator_Factory(introSharedPreferencesProvider, userPreferencesImplProvider);
  }

  /**
   * Lets a caller build the creator directly from values, with the same argument order as the
   * constructor.
   */
  public static StreamUrlCreator newInstance(IntroSharedPreferences introSharedPreferences, UserPreferencesImpl userPreferencesImpl) {
    return new StreamUrlCreator(introSharedPreferences, userPreferencesImpl);
  }
}
