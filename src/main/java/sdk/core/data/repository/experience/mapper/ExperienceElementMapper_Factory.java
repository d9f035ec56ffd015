/*
 * A Dagger factory for ExperienceElementMapper, which has no dependencies. create() returns the
 * single factory held in InstanceHolder. Each get() or newInstance() call constructs a new mapper.
 */
package sdk.core.data.repository.experience.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ExperienceElementMapper_Factory implements Factory<ExperienceElementMapper> {
  public ExperienceElementMapper_Factory() {
  }

  @Override
  public ExperienceElementMapper get() {
    return newInstance();
  }

  public static ExperienceElementMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExperienceElementMapper newInstance() {
    return new ExperienceElementMapper();
  }

  public static final class InstanceHolder {
    public static final ExperienceElementMapper_Factory INSTANCE = new ExperienceElementMapper_Factory();

    private InstanceHolder() {}
  }
}
