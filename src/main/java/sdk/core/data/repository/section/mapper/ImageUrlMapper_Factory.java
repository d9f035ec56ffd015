/*
 * Supplies ImageUrlMapper objects on request; the mapper needs no dependencies, so get and
 * newInstance each construct a fresh one per call.
 */
package sdk.core.data.repository.section.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ImageUrlMapper_Factory implements Factory<ImageUrlMapper> {
  public ImageUrlMapper_Factory() {
  }

  @Override
  public ImageUrlMapper get() {
    return newInstance();
  }

  public static ImageUrlMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageUrlMapper newInstance() {
    return new ImageUrlMapper();
  }

  /**
   * Nested holder: the JVM initialises it only when INSTANCE is first read, so create shares one
   * factory built lazily and once.
   */
  public static final class InstanceHolder {
    public static final ImageUrlMapper_Factory INSTANCE = new ImageUrlMapper_Factory();

    private InstanceHolder() {}
  }
}
