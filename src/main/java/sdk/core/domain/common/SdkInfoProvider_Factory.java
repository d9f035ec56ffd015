/*
 * Dagger factory for SdkInfoProvider: get builds a new provider on each call, and create returns
 * the single shared InstanceHolder factory.
 */
package sdk.core.domain.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkInfoProvider_Factory implements Factory<SdkInfoProvider> {
  public SdkInfoProvider_Factory() {
  }

  @Override
  public SdkInfoProvider get() {
    return newInstance();
  }

  public static SdkInfoProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SdkInfoProvider newInstance() {
    return new SdkInfoProvider();
  }

  public static final class InstanceHolder {
    public static final SdkInfoProvider_Factory INSTANCE = new SdkInfoProvider_Factory();

    private InstanceHolder() {}
  }
}
