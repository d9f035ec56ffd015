/*
 * Dagger factory for IdGenerator: with no dependencies, get builds a new generator and create
 * returns the one InstanceHolder factory.
 */
package sdk.core.domain.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class IdGenerator_Factory implements Factory<IdGenerator> {
  public IdGenerator_Factory() {
  }

  @Override
  public IdGenerator get() {
    return newInstance();
  }

  public static IdGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IdGenerator newInstance() {
    return new IdGenerator();
  }

  public static final class InstanceHolder {
    public static final IdGenerator_Factory INSTANCE = new IdGenerator_Factory();

    private InstanceHolder() {}
  }
}
