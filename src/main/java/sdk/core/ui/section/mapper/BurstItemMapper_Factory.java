/*
 * Dagger factory for the dependency-free BurstItemMapper. create() always returns the one shared
 * factory, while get() and newInstance() build a new mapper on every call.
 */
package sdk.core.ui.section.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BurstItemMapper_Factory implements Factory<BurstItemMapper> {
  public BurstItemMapper_Factory() {
  }

  @Override
  public BurstItemMapper get() {
    return newInstance();
  }

  public static BurstItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BurstItemMapper newInstance() {
    return new BurstItemMapper();
  }

  /**
   * The shared factory is built when create() first touches this holder class.
   */
  public static final class InstanceHolder {
    public static final BurstItemMapper_Factory INSTANCE = new BurstItemMapper_Factory();

    private InstanceHolder() {}
  }
}
