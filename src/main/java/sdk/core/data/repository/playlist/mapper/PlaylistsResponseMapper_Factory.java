/*
 * Supplies PlaylistsResponseMapper instances. Because the mapper has no dependencies, one lazily
 * made factory is shared, while each get() builds a new mapper.
 */
package sdk.core.data.repository.playlist.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PlaylistsResponseMapper_Factory implements Factory<PlaylistsResponseMapper> {
  public PlaylistsResponseMapper_Factory() {
  }

  @Override
  public PlaylistsResponseMapper get() {
    return newInstance();
  }

  public static PlaylistsResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaylistsResponseMapper newInstance() {
    return new PlaylistsResponseMapper();
  }

  /**
   * The JVM loads this holder only on the first create() call, so INSTANCE is made once without
   * explicit locking.
   */
  public static final class InstanceHolder {
    public static final PlaylistsResponseMapper_Factory INSTANCE = new PlaylistsResponseMapper_Factory();

    private InstanceHolder() {}
  }
}
