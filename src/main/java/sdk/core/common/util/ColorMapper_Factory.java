/*
 * Dagger factory for ColorMapper: with no dependencies, create hands out the one shared factory
 * from InstanceHolder, built when that holder is first loaded, while each get() still builds a new
 * ColorMapper.
 */
package sdk.core.common.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ColorMapper_Factory implements Factory<ColorMapper> {
  public ColorMapper_Factory() {
  }

  @Override
  public ColorMapper get() {
    return newInstance();
  }

  public static ColorMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ColorMapper newInstance() {
    return new ColorMapper();
  }

  public static final class InstanceHolder {
    public static final ColorMapper_Factory INSTANCE = new ColorMapper_Factory();

    private InstanceHolder() {}
  }
}
