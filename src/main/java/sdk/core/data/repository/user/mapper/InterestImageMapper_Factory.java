/*
 * Dagger factory for InterestImageMapper: with no dependencies, get builds a new mapper on each
 * call while create returns the single InstanceHolder factory.
 */
package sdk.core.data.repository.user.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InterestImageMapper_Factory implements Factory<InterestImageMapper> {
  public InterestImageMapper_Factory() {
  }

  @Override
  public InterestImageMapper get() {
    return newInstance();
  }

  public static InterestImageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InterestImageMapper newInstance() {
    return new InterestImageMapper();
  }

  public static final class InstanceHolder {
    public static final InterestImageMapper_Factory INSTANCE = new InterestImageMapper_Factory();

    private InstanceHolder() {}
  }
}
