/*
 * Dagger factory for HorizontalCarouselItemMapper, which takes no dependencies. create() always
 * returns the one shared factory instance. get() and newInstance() construct a new mapper on every
 * call.
 */
package sdk.core.ui.section.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HorizontalCarouselItemMapper_Factory implements Factory<HorizontalCarouselItemMapper> {
  public HorizontalCarouselItemMapper_Factory() {
  }

  @Override
  public HorizontalCarouselItemMapper get() {
    return newInstance();
  }

  public static HorizontalCarouselItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HorizontalCarouselItemMapper newInstance() {
    return new HorizontalCarouselItemMapper();
  }

  /**
   * The shared factory is built when create() first touches this holder class.
   */
  public static final class InstanceHolder {
    public static final HorizontalCarouselItemMapper_Factory INSTANCE = new HorizontalCarouselItemMapper_Factory();

    private InstanceHolder() {}
  }
}
