/*
 * Dagger factory for AppNavigator: get() fetches a FragmentContainerHost from its provider and
 * wraps it in a new navigator.
 */
package sdk.core.common.util.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AppNavigator_Factory implements Factory<AppNavigator> {
  private final Provider<FragmentContainerHost> fragmentContainerHostProvider;

  public AppNavigator_Factory(Provider<FragmentContainerHost> fragmentContainerHostProvider) {
    this.fragmentContainerHostProvider = fragmentContainerHostProvider;
  }

  @Override
  public AppNavigator get() {
    // Each call makes a new navigator, and each one registers its own back-stack listener on the
    // host's fragment manager.
    return newInstance(fragmentContainerHostProvider.get());
  }

  public static AppNavigator_Factory create(Provider<FragmentContainerHost> fragmentContainerHostProvider) {
    return new AppNavigator_Factory(fragmentContainerHostProvider);
  }

  public static AppNavigator newInstance(FragmentContainerHost fragmentContainerHost) {
    return new AppNavigator(fragmentContainerHost);
  }
}
