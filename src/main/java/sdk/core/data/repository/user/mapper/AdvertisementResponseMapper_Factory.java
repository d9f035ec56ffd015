/*
 * Dagger factory for AdvertisementResponseMapper: the mapper needs nothing injected, so each get
 * builds a new one and every caller of create shares one factory.
 */
package sdk.core.data.repository.user.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AdvertisementResponseMapper_Factory implements Factory<AdvertisementResponseMapper> {
  public AdvertisementResponseMapper_Factory() {
  }

  @Override
  public AdvertisementResponseMapper get() {
    return newInstance();
  }

  /**
   * Hands out the shared factory that InstanceHolder creates on first access, instead of a new
   * one.
   */
  public static AdvertisementResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdvertisementResponseMapper newInstance() {
    return new AdvertisementResponseMapper();
  }

  public static final class InstanceHolder {
    public static final AdvertisementResponseMapper_Factory INSTANCE = new AdvertisementResponseMapper_Factory();

    private InstanceHolder() {}
  }
}
