/*
 * Dagger factory for NetworkTypeProvider: with no dependencies, create hands out the single
 * factory that InstanceHolder builds on first load, and each get() builds a new provider.
 */
package sdk.core.common.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NetworkTypeProvider_Factory implements Factory<NetworkTypeProvider> {
  public NetworkTypeProvider_Factory() {
  }

  @Override
  public NetworkTypeProvider get() {
    return newInstance();
  }

  public static NetworkTypeProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkTypeProvider newInstance() {
    return new NetworkTypeProvider();
  }

  public static final class InstanceHolder {
    public static final NetworkTypeProvider_Factory INSTANCE = new NetworkTypeProvider_Factory();

    private InstanceHolder() {}
  }
}
