/*
 * Dagger factory for InterestKeywordMapper: get makes a new mapper per call, and create hands back
 * the one shared InstanceHolder factory, since nothing needs injecting.
 */
package sdk.core.data.repository.user.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InterestKeywordMapper_Factory implements Factory<InterestKeywordMapper> {
  public InterestKeywordMapper_Factory() {
  }

  @Override
  public InterestKeywordMapper get() {
    return newInstance();
  }

  public static InterestKeywordMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InterestKeywordMapper newInstance() {
    return new InterestKeywordMapper();
  }

  public static final class InstanceHolder {
    public static final InterestKeywordMapper_Factory INSTANCE = new InterestKeywordMapper_Factory();

    private InstanceHolder() {}
  }
}
