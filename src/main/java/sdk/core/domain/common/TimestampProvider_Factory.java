/*
 * Dagger factory for TimestampProvider: with nothing to inject, get builds a new provider on each
 * call and create returns the shared InstanceHolder factory.
 */
package sdk.core.domain.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TimestampProvider_Factory implements Factory<TimestampProvider> {
  public TimestampProvider_Factory() {
  }

  @Override
  public TimestampProvider get() {
    return newInstance();
  }

  public static TimestampProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimestampProvider newInstance() {
    return new TimestampProvider();
  }

  public static final class InstanceHolder {
    public static final TimestampProvider_Factory INSTANCE = new TimestampProvider_Factory();

    private InstanceHolder() {}
  }
}
