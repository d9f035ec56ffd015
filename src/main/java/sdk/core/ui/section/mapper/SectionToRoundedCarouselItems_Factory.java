/*
 * Dagger factory for SectionToRoundedCarouselItems. get() reads a RoundedCarouselItemMapper from
 * its provider and passes it to newInstance, which calls the Kotlin constructor.
 */
package sdk.core.ui.section.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SectionToRoundedCarouselItems_Factory implements Factory<SectionToRoundedCarouselItems> {
  private final Provider<RoundedCarouselItemMapper> roundedCarouselItemMapperProvider;

  public SectionToRoundedCarouselItems_Factory(Provider<RoundedCarouselItemMapper> roundedCarouselItemMapperProvider) {
    this.roundedCarouselItemMapperProvider = roundedCarouselItemMapperProvider;
  }

  @Override
  public SectionToRoundedCarouselItems get() {
    // A new SectionToRoundedCarouselItems and a fresh provider read on every call.
    return newInstance(roundedCarouselItemMapperProvider.get());
  }

  /**
   * This factory has a dependency, so create() makes a new factory each time instead of sharing
   * one.
   */
  public static SectionToRoundedCarouselItems_Factory create(Provider<RoundedCarouselItemMapper> roundedCarouselItemMapperProvider) {
    return new SectionToRoundedCarouselItems_Factory(roundedCarouselItemMapperProvider);
  }

  /**
   * Builds the object directly, with no provider involved.
   */
  public static SectionToRoundedCarouselItems newInstance(RoundedCarouselItemMapper roundedCarouselItemMapper) {
    return new SectionToRoundedCarouselItems(roundedCarouselItemMapper);
  }
}
