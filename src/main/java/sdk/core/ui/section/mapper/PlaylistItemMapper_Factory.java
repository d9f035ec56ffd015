/*
 * Dagger factory for PlaylistItemMapper, which takes no dependencies. create() always returns the
 * one shared factory, while get() and newInstance() build a new mapper on every call.
 */
package sdk.core.ui.section.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PlaylistItemMapper_Factory implements Factory<PlaylistItemMapper> {
  public PlaylistItemMapper_Factory() {
  }

  @Override
  public PlaylistItemMapper get() {
    return newInstance();
  }

  public static PlaylistItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaylistItemMapper newInstance() {
    return new PlaylistItemMapper();
  }

  /**
   * The shared factory is built when create() first touches this holder class.
   */
  public static final class InstanceHolder {
    public static final PlaylistItemMapper_Factory INSTANCE = new PlaylistItemMapper_Factory();

    private InstanceHolder() {}
  }
}
