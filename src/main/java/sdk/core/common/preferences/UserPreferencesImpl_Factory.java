/*
 * Dagger factory for UserPreferencesImpl that holds one provider per constructor argument. Each
 * get() pulls a Gson, a SharedPreferences and a ResourceProvider and builds a new instance; reuse
 * of the single instance depends on how the component holds this factory, not on code here. create
 * and newInstance are the static ways to make the factory or the object itself.
 */
package sdk.core.common.preferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.common.util.ResourceProvider;

@DaggerGenerated
public final class UserPreferencesImpl_Factory implements Factory<UserPreferencesImpl> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public UserPreferencesImpl_Factory(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public UserPreferencesImpl get() {
    // Dependencies are fetched on every call, not when the factory is made.
    return newInstance(gsonProvider.get(), sharedPreferencesProvider.get(), resourceProvider.get());
  }

  public static UserPreferencesImpl_Factory create(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new UserPreferencesImpl_Factory(gsonProvider, sharedPreferencesProvider, resourceProvider);
  }

  public static UserPreferencesImpl newInstance(Gson gson, SharedPreferences sharedPreferences, ResourceProvider resourceProvider) {
    return new UserPreferencesImpl(gson, sharedPreferences, resourceProvider);
  }
}
