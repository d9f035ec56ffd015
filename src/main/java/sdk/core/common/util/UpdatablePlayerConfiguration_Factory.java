/*
 * Dagger factory for UpdatablePlayerConfiguration: with no dependencies, create returns the one
 * factory that InstanceHolder builds on first load, and each get() builds a new configuration, so
 * one shared colour depends on the component reusing an instance.
 */
package sdk.core.common.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UpdatablePlayerConfiguration_Factory implements Factory<UpdatablePlayerConfiguration> {
  public UpdatablePlayerConfiguration_Factory() {
  }

  @Override
  public UpdatablePlayerConfiguration get() {
    return newInstance();
  }

  public static UpdatablePlayerConfiguration_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdatablePlayerConfiguration newInstance() {
    return new UpdatablePlayerConfiguration();
  }

  public static final class InstanceHolder {
    public static final UpdatablePlayerConfiguration_Factory INSTANCE = new UpdatablePlayerConfiguration_Factory();

    private InstanceHolder() {}
  }
}
