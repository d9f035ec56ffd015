/*
 * Lets Dagger construct SectionsResponseToSections from a provider of the single-section mapper;
 * get builds a new list mapper each time, create wraps a provider and newInstance takes a mapper
 * already built.
 */
package sdk.core.data.repository.section.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SectionsResponseToSections_Factory implements Factory<SectionsResponseToSections> {
  private final Provider<SectionResponseToSection> sectionResponseToSectionProvider;

  public SectionsResponseToSections_Factory(Provider<SectionResponseToSection> sectionResponseToSectionProvider) {
    this.sectionResponseToSectionProvider = sectionResponseToSectionProvider;
  }

  @Override
  public SectionsResponseToSections get() {
    // The provider is read at build time only; the list mapper keeps the returned section mapper
    // for its whole lifetime.
    return newInstance(sectionResponseToSectionProvider.get());
  }

  public static SectionsResponseToSections_Factory create(Provider<SectionResponseToSection> sectionResponseToSectionProvider) {
    return new SectionsResponseToSections_Factory(sectionResponseToSectionProvider);
  }

  public static SectionsResponseToSections newInstance(SectionResponseToSection sectionResponseToSection) {
    return new SectionsResponseToSections(sectionResponseToSection);
  }
}
