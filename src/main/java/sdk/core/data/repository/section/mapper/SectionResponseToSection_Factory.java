/*
 * Lets Dagger construct SectionResponseToSection from a provider of its item mapper; get resolves
 * that provider afresh on each call and builds a new section mapper, while create and newInstance
 * are the static entry points taking a provider or a ready mapper.
 */
package sdk.core.data.repository.section.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SectionResponseToSection_Factory implements Factory<SectionResponseToSection> {
  private final Provider<ItemResponseToSectionItem> itemResponseToSectionItemProvider;

  public SectionResponseToSection_Factory(Provider<ItemResponseToSectionItem> itemResponseToSectionItemProvider) {
    this.itemResponseToSectionItemProvider = itemResponseToSectionItemProvider;
  }

  @Override
  public SectionResponseToSection get() {
    // The item mapper's provider decides whether sections share one ItemResponseToSectionItem.
    return newInstance(itemResponseToSectionItemProvider.get());
  }

  public static SectionResponseToSection_Factory create(Provider<ItemResponseToSectionItem> itemResponseToSectionItemProvider) {
    return new SectionResponseToSection_Factory(itemResponseToSectionItemProvider);
  }

  public static SectionResponseToSection newInstance(ItemResponseToSectionItem itemResponseToSectionItem) {
    return new SectionResponseToSection(itemResponseToSectionItem);
  }
}
