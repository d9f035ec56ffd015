/*
 * Dagger factory for HostViewModel: having no dependencies, create returns the one shared factory
 * that InstanceHolder builds on first load, and each get() makes a new view model.
 */
package sdk.core.common.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HostViewModel_Factory implements Factory<HostViewModel> {
  public HostViewModel_Factory() {
  }

  @Override
  public HostViewModel get() {
    return newInstance();
  }

  public static HostViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HostViewModel newInstance() {
    return new HostViewModel();
  }

  public static final class InstanceHolder {
    public static final HostViewModel_Factory INSTANCE = new HostViewModel_Factory();

    private InstanceHolder() {}
  }
}
