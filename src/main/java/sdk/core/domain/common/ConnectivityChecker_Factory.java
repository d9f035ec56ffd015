/*
 * Dagger factory for ConnectivityChecker: the checker has no dependencies, so get builds a new one
 * and create returns the shared InstanceHolder factory.
 */
package sdk.core.domain.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConnectivityChecker_Factory implements Factory<ConnectivityChecker> {
  public ConnectivityChecker_Factory() {
  }

  @Override
  public ConnectivityChecker get() {
    return newInstance();
  }

  public static ConnectivityChecker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConnectivityChecker newInstance() {
    return new ConnectivityChecker();
  }

  public static final class InstanceHolder {
    public static final ConnectivityChecker_Factory INSTANCE = new ConnectivityChecker_Factory();

    private InstanceHolder() {}
  }
}
