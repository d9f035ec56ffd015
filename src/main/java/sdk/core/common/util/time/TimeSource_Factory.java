/*
 * Dagger factory for TimeSource, which needs no dependencies: get() and newInstance each build a
 * new clock.
 */
package sdk.core.common.util.time;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TimeSource_Factory implements Factory<TimeSource> {
  public TimeSource_Factory() {
  }

  @Override
  public TimeSource get() {
    return newInstance();
  }

  public static TimeSource_Factory create() {
    // With nothing to hold, one shared factory is enough; the holder class creates it on first
    // use.
    return InstanceHolder.INSTANCE;
  }

  public static TimeSource newInstance() {
    return new TimeSource();
  }

  public static final class InstanceHolder {
    public static final TimeSource_Factory INSTANCE = new TimeSource_Factory();

    private InstanceHolder() {}
  }
}
