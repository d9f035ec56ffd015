/*
 * Dagger factory for DeviceInfo: with no dependencies, create returns the single factory that
 * InstanceHolder builds on first load, and each get() makes a new DeviceInfo.
 */
package sdk.core.common.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DeviceInfo_Factory implements Factory<DeviceInfo> {
  public DeviceInfo_Factory() {
  }

  @Override
  public DeviceInfo get() {
    return newInstance();
  }

  public static DeviceInfo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceInfo newInstance() {
    return new DeviceInfo();
  }

  public static final class InstanceHolder {
    public static final DeviceInfo_Factory INSTANCE = new DeviceInfo_Factory();

    private InstanceHolder() {}
  }
}
