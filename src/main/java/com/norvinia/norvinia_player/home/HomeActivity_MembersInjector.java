/*
 * Dagger members injector that fills the injected fields of a HomeActivity from seven providers.
 * create() stores the providers. injectMembers() then reads each one and assigns the result to the
 * matching field: two fields directly, and five through static helpers that other injection code
 * can also call with ready values. The factory field receives a lazy wrapper rather than an
 * instance.
 */
package com.norvinia.norvinia_player.home;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import sdk.core.common.util.logging.SdkEventLogger;
import sdk.core.domain.model.PlayRequestEvent;
import sdk.core.domain.model.AppEvent;
import sdk.core.domain.model.RepositoryError;
import sdk.core.common.di.InjectingSavedStateViewModelFactory;
import sdk.core.common.util.EventBus;

/**
 * The providers are read again on every injectMembers call, so whether two activities share
 * objects depends on the providers, not on this class.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<InjectingSavedStateViewModelFactory> factoryProvider;

  private final Provider<EventBus<PlayRequestEvent>> playRequestEventBusProvider;

  private final Provider<EventBus<AppEvent>> navigationEventBusProvider;

  private final Provider<HomeNavigationController> homeNavigationControllerProvider;

  private final Provider<EventBus<RepositoryError>> repositoryErrorEventBusProvider;

  private final Provider<SdkEventLogger> loggerProvider;

  public HomeActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<InjectingSavedStateViewModelFactory> factoryProvider,
      Provider<EventBus<PlayRequestEvent>> playRequestEventBusProvider,
      Provider<EventBus<AppEvent>> navigationEventBusProvider,
      Provider<HomeNavigationController> homeNavigationControllerProvider,
      Provider<EventBus<RepositoryError>> repositoryErrorEventBusProvider,
      Provider<SdkEventLogger> loggerProvider) {
    this.injectorProvider = injectorProvider;
    this.factoryProvider = factoryProvider;
    this.playRequestEventBusProvider = playRequestEventBusProvider;
    this.navigationEventBusProvider = navigationEventBusProvider;
    this.homeNavigationControllerProvider = homeNavigationControllerProvider;
    this.repositoryErrorEventBusProvider = repositoryErrorEventBusProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<InjectingSavedStateViewModelFactory> factoryProvider,
      Provider<EventBus<PlayRequestEvent>> playRequestEventBusProvider,
      Provider<EventBus<AppEvent>> navigationEventBusProvider,
      Provider<HomeNavigationController> homeNavigationControllerProvider,
      Provider<EventBus<RepositoryError>> repositoryErrorEventBusProvider,
      Provider<SdkEventLogger> loggerProvider) {
    return new HomeActivity_MembersInjector(injectorProvider, factoryProvider, playRequestEventBusProvider, navigationEventBusProvider, homeNavigationControllerProvider, repositoryErrorEventBusProvider, loggerProvider);
  }

  /**
   * The annotation records the fully qualified field each helper writes, tying the static method
   * to the HomeActivity field it sets.
   */
  @InjectedFieldSignature("com.norvinia.norvinia_player.home.HomeActivity.homeNavigationController")
  public static void injectHomeNavigationController(HomeActivity instance,
      HomeNavigationController homeNavigationController) {
    // Writes the field directly, so it must be visible from this package and must not be private.
    instance.homeNavigationController = homeNavigationController;
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.home.HomeActivity.logger")
  public static void injectLogger(HomeActivity instance, SdkEventLogger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.home.HomeActivity.navigationEventBus")
  public static void injectNavigationEventBus(HomeActivity instance,
      EventBus<AppEvent> navigationEventBus) {
    instance.navigationEventBus = navigationEventBus;
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.home.HomeActivity.playRequestEventBus")
  public static void injectPlayRequestEventBus(HomeActivity instance,
      EventBus<PlayRequestEvent> playRequestEventBus) {
    instance.playRequestEventBus = playRequestEventBus;
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.home.HomeActivity.repositoryErrorEventBus")
  public static void injectRepositoryErrorEventBus(HomeActivity instance,
      EventBus<RepositoryError> repositoryErrorEventBus) {
    instance.repositoryErrorEventBus = repositoryErrorEventBus;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The injector and factory fields have no static helpers and are assigned inline.
    instance.injector = injectorProvider.get();
    // DoubleCheck.lazy defers the provider call until the first get() on the Lazy, then returns
    // that same instance on later calls. Creating the view-model factory is therefore postponed
    // until it is first used.
    instance.factory = DoubleCheck.lazy(factoryProvider);
    // Each helper gets a fresh provider read here, so the values in place are exactly those
    // present when injectMembers ran.
    injectPlayRequestEventBus(instance, playRequestEventBusProvider.get());
    injectNavigationEventBus(instance, navigationEventBusProvider.get());
    injectHomeNavigationController(instance, homeNavigationControllerProvider.get());
    injectRepositoryErrorEventBus(instance, repositoryErrorEventBusProvider.get());
    injectLogger(instance, loggerProvider.get());
  }
}
