/*
 * Dagger factory for an UpdatableNavigationStackSizeProvider with no dependencies. One shared
 * factory instance is handed out, and it builds a new object on each get().
 */
package com.norvinia.norvinia_player.home;

import dagger.internal.Factory;

public final class UpdatableNavigationStackSizeProvider_Factory implements Factory<UpdatableNavigationStackSizeProvider> {
  @Override
  public UpdatableNavigationStackSizeProvider get() {
    return newInstance();
  }

  public static UpdatableNavigationStackSizeProvider_Factory create() {
    // Returns the single factory held by InstanceHolder, created when that holder class is first
    // initialized.
    return InstanceHolder.INSTANCE;
  }

  public static UpdatableNavigationStackSizeProvider newInstance() {
    return new UpdatableNavigationStackSizeProvider();
  }

  public static final class InstanceHolder {
    private static final UpdatableNavigationStackSizeProvider_Factory INSTANCE = new UpdatableNavigationStackSizeProvider_Factory();

    private InstanceHolder() {}
  }
}
