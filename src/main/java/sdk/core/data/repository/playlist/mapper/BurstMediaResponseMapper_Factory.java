/*
 * Supplies BurstMediaResponseMapper instances. The mapper has no dependencies, so create hands
 * back one shared factory, while get() still builds a new mapper on each call.
 */
package sdk.core.data.repository.playlist.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BurstMediaResponseMapper_Factory implements Factory<BurstMediaResponseMapper> {
  public BurstMediaResponseMapper_Factory() {
  }

  @Override
  public BurstMediaResponseMapper get() {
    return newInstance();
  }

  public static BurstMediaResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BurstMediaResponseMapper newInstance() {
    return new BurstMediaResponseMapper();
  }

  /**
   * The JVM loads this holder, and so creates INSTANCE, only when create() first touches it, which
   * gives one lazily built factory without any locking.
   */
  public static final class InstanceHolder {
    public static final BurstMediaResponseMapper_Factory INSTANCE = new BurstMediaResponseMapper_Factory();

    private InstanceHolder() {}
  }
}
