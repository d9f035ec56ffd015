/*
 * Dagger factory for SectionToSectionItems, which needs five mappers. get() reads each from its
 * provider and passes all five to newInstance. newInstance calls the Kotlin constructor. Nothing
 * is cached, so every get() builds a new SectionToSectionItems.
 */
package sdk.core.ui.section.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SectionToSectionItems_Factory implements Factory<SectionToSectionItems> {
  /**
   * One provider per constructor parameter, held unread until get() runs.
   */
  private final Provider<ListItemMapper> listItemMapperProvider;

  private final Provider<BurstItemMapper> burstItemMapperProvider;

  private final Provider<RoundedCarouselItemMapper> roundedCarouselItemMapperProvider;

  private final Provider<PlaylistItemMapper> playlistItemMapperProvider;

  private final Provider<HorizontalCarouselItemMapper> horizontalCarouselItemMapperProvider;

  /**
   * Only stores the providers; no mapper is resolved at construction.
   */
  public SectionToSectionItems_Factory(Provider<ListItemMapper> listItemMapperProvider,
      Provider<BurstItemMapper> burstItemMapperProvider,
      Provider<RoundedCarouselItemMapper> roundedCarouselItemMapperProvider,
      Provider<PlaylistItemMapper> playlistItemMapperProvider,
      Provider<HorizontalCarouselItemMapper> horizontalCarouselItemMapperProvider) {
    this.listItemMapperProvider = listItemMapperProvider;
    this.burstItemMapperProvider = burstItemMapperProvider;
    this.roundedCarouselItemMapperProvider = roundedCarouselItemMapperProvider;
    this.playlistItemMapperProvider = playlistItemMapperProvider;
    this.horizontalCarouselItemMapperProvider = horizontalCarouselItemMapperProvider;
  }

  @Override
  public SectionToSectionItems get() {
    // All five providers are read on each call, though map applies only one of the three playlist
    // mappers per section. The order here is list, burst, rounded carousel, playlist, horizontal
    // carousel, which differs from SectionToListSection's.
    return newInstance(listItemMapperProvider.get(), burstItemMapperProvider.get(), roundedCarouselItemMapperProvider.get(), playlistItemMapperProvider.get(), horizontalCarouselItemMapperProvider.get());
  }

  /**
   * Returns a new factory each call; there is no shared instance as there is for dependency-free
   * mappers.
   */
  public static SectionToSectionItems_Factory create(Provider<ListItemMapper> listItemMapperProvider,
      Provider<BurstItemMapper> burstItemMapperProvider,
      Provider<RoundedCarouselItemMapper> roundedCarouselItemMapperProvider,
      Provider<PlaylistItemMapper> playlistItemMapperProvider,
      Provider<HorizontalCarouselItemMapper> horizontalCarouselItemMapperProvider) {
    return new SectionToSectionItems_Factory(listItemMapperProvider, burstItemMapperProvider, roundedCarouselItemMapperProvider, playlistItemMapperProvider, horizontalCarouselItemMapperProvider);
  }

  /**
   * Passes arguments by position in this constructor's order. Each position has its own type, so a
   * swap fails to compile.
   */
  public static SectionToSectionItems newInstance(ListItemMapper listItemMapper, BurstItemMapper burstItemMapper, RoundedCarouselItemMapper roundedCarouselItemMapper, PlaylistItemMapper playlistItemMapper, HorizontalCarouselItemMapper horizontalCarouselItemMapper) {
    return new SectionToSectionItems(listItemMapper, burstItemMapper, roundedCarouselItemMapper, playlistItemMapper, horizontalCarouselItemMapper);
  }
}
