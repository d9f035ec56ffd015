/*
 * A Dagger factory for BurstShareUrlCache. create() hands out the one factory kept in
 * InstanceHolder. get() and newInstance() construct a new, empty cache every time. So whether
 * there is a single cache per component depends on the component scoping this factory.
 */
package sdk.core.data.repository.burst;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BurstShareUrlCache_Factory implements Factory<BurstShareUrlCache> {
  public BurstShareUrlCache_Factory() {
  }

  @Override
  public BurstShareUrlCache get() {
    return newInstance();
  }

  public static BurstShareUrlCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BurstShareUrlCache newInstance() {
    return new BurstShareUrlCache();
  }

  public static final class InstanceHolder {
    public static final BurstShareUrlCache_Factory INSTANCE = new BurstShareUrlCache_Factory();

    private InstanceHolder() {}
  }
}
