/*
 * Fills MiniPlayer's two injected fields from providers held since construction. injectMembers
 * wraps the view model factory's provider in a lazy handle and fetches the navigation event bus at
 * once. The two static inject methods each assign one field directly, so they can also be called
 * on their own, and the fields they write must be visible from this package.
 */
package com.norvinia.norvinia_player;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import sdk.core.common.di.InjectingSavedStateViewModelFactory;
import sdk.core.common.util.EventBus;
import sdk.core.domain.model.AppEvent;

@DaggerGenerated
public final class MiniPlayer_MembersInjector implements MembersInjector<MiniPlayer> {
  private final Provider<InjectingSavedStateViewModelFactory> factoryProvider;

  private final Provider<EventBus<AppEvent>> navigationEventBusProvider;

  public MiniPlayer_MembersInjector(Provider<InjectingSavedStateViewModelFactory> factoryProvider,
      Provider<EventBus<AppEvent>> navigationEventBusProvider) {
    this.factoryProvider = factoryProvider;
    this.navigationEventBusProvider = navigationEventBusProvider;
  }

  public static MembersInjector<MiniPlayer> create(Provider<InjectingSavedStateViewModelFactory> factoryProvider,
      Provider<EventBus<AppEvent>> navigationEventBusProvider) {
    return new MiniPlayer_MembersInjector(factoryProvider, navigationEventBusProvider);
  }

  @Override
  public void injectMembers(MiniPlayer instance) {
    // DoubleCheck.lazy creates the factory only on the first get from MiniPlayer, then returns
    // that same instance every time after.
    injectFactory(instance, DoubleCheck.lazy(factoryProvider));
    // The bus, unlike the factory, is taken from its provider now, during injection.
    injectNavigationEventBus(instance, navigationEventBusProvider.get());
  }

  /**
   * The annotation names the MiniPlayer field that this method writes.
   */
  @InjectedFieldSignature("com.norvinia.norvinia_player.MiniPlayer.factory")
  public static void injectFactory(MiniPlayer instance, Lazy<InjectingSavedStateViewModelFactory> factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.norvinia.norvinia_player.MiniPlayer.navigationEventBus")
  public static void injectNavigationEventBus(MiniPlayer instance, EventBus<AppEvent> navigationEventBus) {
    instance.navigationEventBus = navigationEventBus;
  }
}
