/*
 * Fills a PlayerActivity's injected fields from three providers given at construction.
 * injectMembers takes the dispatching injector and the event bus from their providers straight
 * away. It wraps the view-model factory in a lazy holder, so the factory is built only on first
 * use. The event bus is set through a static setter, which can also be called on its own. Since
 * the fields are assigned directly, they must be visible within the package.
 */
package com.norvinia.norvinia_player;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import sdk.core.common.di.InjectingSavedStateViewModelFactory;
import sdk.core.common.util.EventBus;
import sdk.core.domain.model.AppEvent;

@DaggerGenerated
public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<InjectingSavedStateViewModelFactory> factoryProvider;

  private final Provider<EventBus<AppEvent>> navigationEventBusProvider;

  public PlayerActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<InjectingSavedStateViewModelFactory> factoryProvider,
      Provider<EventBus<AppEvent>> navigationEventBusProvider) {
    this.injectorProvider = injectorProvider;
    this.factoryProvider = factoryProvider;
    this.navigationEventBusProvider = navigationEventBusProvider;
  }

  /**
   * Does the same as the constructor; the injector keeps only the providers, so one instance can
   * fill many activities.
   */
  public static MembersInjector<PlayerActivity> create(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<InjectingSavedStateViewModelFactory> factoryProvider,
      Provider<EventBus<AppEvent>> navigationEventBusProvider) {
    return new PlayerActivity_MembersInjector(injectorProvider, factoryProvider, navigationEventBusProvider);
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    instance.injector = injectorProvider.get();
    // DoubleCheck.lazy calls factoryProvider.get() on the holder's first get() and returns that
    // same object on every later call.
    instance.factory = DoubleCheck.lazy(factoryProvider);
    injectNavigationEventBus(instance, navigationEventBusProvider.get());
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.PlayerActivity.navigationEventBus")
  public static void injectNavigationEventBus(PlayerActivity instance, EventBus<AppEvent> navigationEventBus) {
    instance.navigationEventBus = navigationEventBus;
  }
}
