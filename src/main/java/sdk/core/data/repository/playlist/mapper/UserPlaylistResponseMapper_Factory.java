/*
 * Supplies UserPlaylistResponseMapper instances. The mapper needs nothing, so create hands back
 * one shared factory and get builds a new mapper each time.
 */
package sdk.core.data.repository.playlist.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UserPlaylistResponseMapper_Factory implements Factory<UserPlaylistResponseMapper> {
  public UserPlaylistResponseMapper_Factory() {
  }

  @Override
  public UserPlaylistResponseMapper get() {
    return newInstance();
  }

  public static UserPlaylistResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserPlaylistResponseMapper newInstance() {
    return new UserPlaylistResponseMapper();
  }

  /**
   * The JVM initialises this holder once, on first access to INSTANCE, so the shared factory needs
   * no lock.
   */
  public static final class InstanceHolder {
    public static final UserPlaylistResponseMapper_Factory INSTANCE = new UserPlaylistResponseMapper_Factory();

    private InstanceHolder() {}
  }
}
