/*
 * Lets Dagger construct ItemResponseToSectionItem from two providers, one for the app
 * configuration and one for the ImageUrlMapper. get asks both providers each time it runs, so
 * every call yields a new mapper built from whatever they return; newInstance skips providers for
 * callers that already hold both values.
 */
package sdk.core.data.repository.section.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppConfiguration;

@DaggerGenerated
public final class ItemResponseToSectionItem_Factory implements Factory<ItemResponseToSectionItem> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<ImageUrlMapper> imageUrlMapperProvider;

  public ItemResponseToSectionItem_Factory(Provider<AppConfiguration> appConfigurationProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.imageUrlMapperProvider = imageUrlMapperProvider;
  }

  @Override
  public ItemResponseToSectionItem get() {
    return newInstance(appConfigurationProvider.get(), imageUrlMapperProvider.get());
  }

  /**
   * create only stores the providers; neither is asked until get.
   */
  public static ItemResponseToSectionItem_Factory create(Provider<AppConfiguration> appConfigurationProvider,
      Provider<ImageUrlMapper> imageUrlMapperProvider) {
    return new ItemResponseToSectionItem_Factory(appConfigurationProvider, imageUrlMapperProvider);
  }

  public static ItemResponseToSectionItem newInstance(AppConfiguration appConfiguration, ImageUrlMapper imageUrlMapper) {
    return new ItemResponseToSectionItem(appConfiguration, imageUrlMapper);
  }
}
