/*
 * Supplies SectionCache instances through one shared factory that is made on first use.
 */
package sdk.core.data.repository.section;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SectionCache_Factory implements Factory<SectionCache> {
  public SectionCache_Factory() {
  }

  /**
   * Each call returns a new, empty cache, so this factory on its own keeps no single instance.
   */
  @Override
  public SectionCache get() {
    return newInstance();
  }

  public static SectionCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SectionCache newInstance() {
    return new SectionCache();
  }

  public static final class InstanceHolder {
    public static final SectionCache_Factory INSTANCE = new SectionCache_Factory();

    private InstanceHolder() {}
  }
}
