/*
 * Dagger factory for SectionToListSection, which needs five mappers. get() reads each from its
 * provider and passes all five to newInstance. newInstance calls the Kotlin constructor. Nothing
 * is cached, so each get() yields a new SectionToListSection over whatever mapper instances the
 * providers hand out.
 */
package sdk.core.ui.section.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SectionToListSection_Factory implements Factory<SectionToListSection> {
  /**
   * One provider per constructor parameter, held unread until get() runs.
   */
  private final Provider<ListItemMapper> listItemMapperProvider;

  private final Provider<BurstItemMapper> burstItemMapperProvider;

  private final Provider<PlaylistItemMapper> playlistItemMapperProvider;

  private final Provider<SectionToRoundedCarouselItems> sectionToRoundedCarouselItemsProvider;

  private final Provider<SectionToHorizontalCarouselItems> sectionToHorizontalCarouselItemsProvider;

  /**
   * Only stores the providers; no mapper is resolved at construction.
   */
  public SectionToListSection_Factory(Provider<ListItemMapper> listItemMapperProvider,
      Provider<BurstItemMapper> burstItemMapperProvider,
      Provider<PlaylistItemMapper> playlistItemMapperProvider,
      Provider<SectionToRoundedCarouselItems> sectionToRoundedCarouselItemsProvider,
      Provider<SectionToHorizontalCarouselItems> sectionToHorizontalCarouselItemsProvider) {
    this.listItemMapperProvider = listItemMapperProvider;
    this.burstItemMapperProvider = burstItemMapperProvider;
    this.playlistItemMapperProvider = playlistItemMapperProvider;
    this.sectionToRoundedCarouselItemsProvider = sectionToRoundedCarouselItemsProvider;
    this.sectionToHorizontalCarouselItemsProvider = sectionToHorizontalCarouselItemsProvider;
  }

  @Override
  public SectionToListSection get() {
    // All five providers are read on each call, even though map later uses only one of the three
    // playlist mappers per section. Arguments follow the constructor's order: list, burst,
    // playlist, rounded carousel, horizontal carousel.
    return newInstance(listItemMapperProvider.get(), burstItemMapperProvider.get(), playlistItemMapperProvider.get(), sectionToRoundedCarouselItemsProvider.get(), sectionToHorizontalCarouselItemsProvider.get());
  }

  /**
   * Returns a new factory each call; there is no shared instance as there is for dependency-free
   * mappers.
   */
  public static SectionToListSection_Factory create(Provider<ListItemMapper> listItemMapperProvider,
      Provider<BurstItemMapper> burstItemMapperProvider,
      Provider<PlaylistItemMapper> playlistItemMapperProvider,
      Provider<SectionToRoundedCarouselItems> sectionToRoundedCarouselItemsProvider,
      Provider<SectionToHorizontalCarouselItems> sectionToHorizontalCarouselItemsProvider) {
    return new SectionToListSection_Factory(listItemMapperProvider, burstItemMapperProvider, playlistItemMapperProvider, sectionToRoundedCarouselItemsProvider, sectionToHorizontalCarouselItemsProvider);
  }

  /**
   * Passes arguments by position. Each position has its own type, so putting them out of order
   * fails to compile rather than mixing up mappers.
   */
  public static SectionToListSection newInstance(ListItemMapper listItemMapper, BurstItemMapper burstItemMapper, PlaylistItemMapper playlistItemMapper, SectionToRoundedCarouselItems sectionToRoundedCarouselItems, SectionToHorizontalCarouselItems sectionToHorizontalCarouselItems) {
    return new SectionToListSection(listItemMapper, burstItemMapper, playlistItemMapper, sectionToRoundedCarouselItems, sectionToHorizontalCarouselItems);
  }
}
