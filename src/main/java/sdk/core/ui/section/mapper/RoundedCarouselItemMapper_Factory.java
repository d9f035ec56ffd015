/*
 * Dagger factory for RoundedCarouselItemMapper, which takes no dependencies. create() always
 * returns the one shared factory, while get() and newInstance() build a new mapper every call.
 */
package sdk.core.ui.section.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RoundedCarouselItemMapper_Factory implements Factory<RoundedCarouselItemMapper> {
  public RoundedCarouselItemMapper_Factory() {
  }

  @Override
  public RoundedCarouselItemMapper get() {
    return newInstance();
  }

  public static RoundedCarouselItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoundedCarouselItemMapper newInstance() {
    return new RoundedCarouselItemMapper();
  }

  /**
   * The shared factory is built when create() first touches this holder class, and is kept for all
   * later calls.
   */
  public static final class InstanceHolder {
    public static final RoundedCarouselItemMapper_Factory INSTANCE = new RoundedCarouselItemMapper_Factory();

    private InstanceHolder() {}
  }
}
