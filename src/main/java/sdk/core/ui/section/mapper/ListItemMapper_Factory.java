/*
 * Dagger factory for ListItemMapper: get() and newInstance() build a new mapper on every call,
 * with no dependencies to pass in, while create() hands out one shared factory.
 */
package sdk.core.ui.section.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ListItemMapper_Factory implements Factory<ListItemMapper> {
  public ListItemMapper_Factory() {
  }

  @Override
  public ListItemMapper get() {
    return newInstance();
  }

  /**
   * The shared factory lives in InstanceHolder, so the JVM builds it only when create() first
   * loads that class.
   */
  public static ListItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListItemMapper newInstance() {
    return new ListItemMapper();
  }

  public static final class InstanceHolder {
    public static final ListItemMapper_Factory INSTANCE = new ListItemMapper_Factory();

    private InstanceHolder() {}
  }
}
