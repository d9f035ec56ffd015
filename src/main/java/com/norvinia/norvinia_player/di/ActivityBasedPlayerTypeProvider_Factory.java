/*
 * Supplies ActivityBasedPlayerTypeProvider instances to the Dagger graph: get pulls a
 * TopActivityProvider and a FloatingPlayerManager from the injected providers on every call and
 * passes them to newInstance. Nothing is cached here, so any scoping comes from how the graph
 * wraps this factory.
 */
package com.norvinia.norvinia_player.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.floating.FloatingPlayerManager;
import sdk.core.common.util.TopActivityProvider;

public final class ActivityBasedPlayerTypeProvider_Factory implements Factory<ActivityBasedPlayerTypeProvider> {
  private final Provider<TopActivityProvider> topActivityProvider;

  private final Provider<FloatingPlayerManager> floatingPlayerManagerProvider;

  public ActivityBasedPlayerTypeProvider_Factory(Provider<TopActivityProvider> topActivityProvider,
      Provider<FloatingPlayerManager> floatingPlayerManagerProvider) {
    this.topActivityProvider = topActivityProvider;
    this.floatingPlayerManagerProvider = floatingPlayerManagerProvider;
  }

  @Override
  public ActivityBasedPlayerTypeProvider get() {
    // Both providers are queried each time get runs, top activity first and floating player
    // manager second, and the results go straight into the constructor.
    return newInstance(topActivityProvider.get(), floatingPlayerManagerProvider.get());
  }

  public static ActivityBasedPlayerTypeProvider_Factory create(
      Provider<TopActivityProvider> topActivityProvider,
      Provider<FloatingPlayerManager> floatingPlayerManagerProvider) {
    return new ActivityBasedPlayerTypeProvider_Factory(topActivityProvider, floatingPlayerManagerProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the provider directly, without going
   * through the Provider wrappers.
   */
  public static ActivityBasedPlayerTypeProvider newInstance(TopActivityProvider topActivity,
      FloatingPlayerManager floatingPlayerManager) {
    return new ActivityBasedPlayerTypeProvider(topActivity, floatingPlayerManager);
  }
}
