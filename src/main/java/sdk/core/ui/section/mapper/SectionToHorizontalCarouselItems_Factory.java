/*
 * Dagger factory for SectionToHorizontalCarouselItems. get() reads a HorizontalCarouselItemMapper
 * from its provider and passes it to newInstance, which calls the Kotlin constructor.
 */
package sdk.core.ui.section.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SectionToHorizontalCarouselItems_Factory implements Factory<SectionToHorizontalCarouselItems> {
  private final Provider<HorizontalCarouselItemMapper> horizontalCarouselItemMapperProvider;

  public SectionToHorizontalCarouselItems_Factory(Provider<HorizontalCarouselItemMapper> horizontalCarouselItemMapperProvider) {
    this.horizontalCarouselItemMapperProvider = horizontalCarouselItemMapperProvider;
  }

  @Override
  public SectionToHorizontalCarouselItems get() {
    // A new SectionToHorizontalCarouselItems and a fresh provider read on every call.
    return newInstance(horizontalCarouselItemMapperProvider.get());
  }

  /**
   * Unlike the mapper factories, this one has a dependency, so create() makes a new factory each
   * time instead of sharing one.
   */
  public static SectionToHorizontalCarouselItems_Factory create(Provider<HorizontalCarouselItemMapper> horizontalCarouselItemMapperProvider) {
    return new SectionToHorizontalCarouselItems_Factory(horizontalCarouselItemMapperProvider);
  }

  /**
   * Builds the object directly, with no provider involved.
   */
  public static SectionToHorizontalCarouselItems newInstance(HorizontalCarouselItemMapper horizontalCarouselItemMapper) {
    return new SectionToHorizontalCarouselItems(horizontalCarouselItemMapper);
  }
}
