/*
 * Dagger factory for UserResponseMapper: with nothing to inject, get builds a new mapper on each
 * call and create returns the shared InstanceHolder factory.
 */
package sdk.core.data.repository.user.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UserResponseMapper_Factory implements Factory<UserResponseMapper> {
  public UserResponseMapper_Factory() {
  }

  @Override
  public UserResponseMapper get() {
    return newInstance();
  }

  public static UserResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserResponseMapper newInstance() {
    return new UserResponseMapper();
  }

  public static final class InstanceHolder {
    public static final UserResponseMapper_Factory INSTANCE = new UserResponseMapper_Factory();

    private InstanceHolder() {}
  }
}
