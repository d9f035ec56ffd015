/*
 * Supplies PlaylistResponseToPlaylistInfoMapper from a Provider of the user preferences that the
 * mapper reads placeholders from. get resolves the preferences on each call and passes them to
 * newInstance, the direct constructor call. create is the static way to wrap the provider in a new
 * factory.
 */
package sdk.core.data.repository.playlist.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.common.preferences.UserPreferencesImpl;

@DaggerGenerated
public final class PlaylistResponseToPlaylistInfoMapper_Factory implements Factory<PlaylistResponseToPlaylistInfoMapper> {
  /**
   * Kept as a Provider rather than the preferences themselves, so the value is looked up at each
   * get().
   */
  private final Provider<UserPreferencesImpl> userPreferencesImplProvider;

  public PlaylistResponseToPlaylistInfoMapper_Factory(Provider<UserPreferencesImpl> userPreferencesImplProvider) {
    this.userPreferencesImplProvider = userPreferencesImplProvider;
  }

  /**
   * Every call builds a new mapper.
   */
  @Override
  public PlaylistResponseToPlaylistInfoMapper get() {
    return newInstance(userPreferencesImplProvider.get());
  }

  public static PlaylistResponseToPlaylistInfoMapper_Factory create(Provider<UserPreferencesImpl> userPreferencesImplProvider) {
    return new PlaylistResponseToPlaylistInfoMapper_Factory(userPreferencesImplProvider);
  }

  public static PlaylistResponseToPlaylistInfoMapper newInstance(UserPreferencesImpl userPreferencesImpl) {
    return new PlaylistResponseToPlaylistInfoMapper(userPreferencesImpl);
  }
}
