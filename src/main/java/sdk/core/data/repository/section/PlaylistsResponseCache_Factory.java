/*
 * Supplies PlaylistsResponseCache instances through one shared factory that is made on first use.
 */
package sdk.core.data.repository.section;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PlaylistsResponseCache_Factory implements Factory<PlaylistsResponseCache> {
  public PlaylistsResponseCache_Factory() {
  }

  /**
   * get() itself builds a new, empty cache on every call, so this factory on its own keeps no
   * single instance.
   */
  @Override
  public PlaylistsResponseCache get() {
    return newInstance();
  }

  public static PlaylistsResponseCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaylistsResponseCache newInstance() {
    return new PlaylistsResponseCache();
  }

  public static final class InstanceHolder {
    public static final PlaylistsResponseCache_Factory INSTANCE = new PlaylistsResponseCache_Factory();

    private InstanceHolder() {}
  }
}
