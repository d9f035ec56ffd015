/*
 * Dagger factory that builds a HomeNavigationController from an AppNavigator and an
 * UpdatableNavigationStackSizeProvider. get() pulls both from their providers at call time.
 * create() wraps the providers, and newInstance() builds from ready values.
 */
package com.norvinia.norvinia_player.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.common.util.navigation.AppNavigator;

public final class HomeNavigationController_Factory implements Factory<HomeNavigationController> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<UpdatableNavigationStackSizeProvider> updatableNavigationStackSizeProvider;

  public HomeNavigationController_Factory(Provider<AppNavigator> navigatorProvider,
      Provider<UpdatableNavigationStackSizeProvider> updatableNavigationStackSizeProvider) {
    this.navigatorProvider = navigatorProvider;
    this.updatableNavigationStackSizeProvider = updatableNavigationStackSizeProvider;
  }

  @Override
  public HomeNavigationController get() {
    // A new controller is made on each call. It shares the stack-size provider with other users
    // only if that provider returns a shared instance.
    return newInstance(navigatorProvider.get(), updatableNavigationStackSizeProvider.get());
  }

  public static HomeNavigationController_Factory create(
      Provider<AppNavigator> navigatorProvider,
      Provider<UpdatableNavigationStackSizeProvider> updatableNavigationStackSizeProvider) {
    return new HomeNavigationController_Factory(navigatorProvider, updatableNavigationStackSizeProvider);
  }

  public static HomeNavigationController newInstance(AppNavigator navigator,
      UpdatableNavigationStackSizeProvider updatableNavigationStackSizeProvider) {
    // Arguments are passed in constructor order, navigator first, then the stack-size provider.
    return new HomeNavigationController(navigator, updatableNavigationStackSizeProvider);
  }
}
