/*
 * Supplies TopStoryResponseToPlaylist from a Provider of the burst mapper. get resolves the
 * provider on each call and passes the mapper to newInstance, which calls the constructor. create
 * wraps the provider in a new factory.
 */
package sdk.core.data.repository.playlist.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TopStoryResponseToPlaylist_Factory implements Factory<TopStoryResponseToPlaylist> {
  /**
   * Held as a Provider so that the burst mapper, with its own dependencies, is resolved only when
   * get() runs.
   */
  private final Provider<BurstResponseToBurst> burstResponseToBurstProvider;

  public TopStoryResponseToPlaylist_Factory(Provider<BurstResponseToBurst> burstResponseToBurstProvider) {
    this.burstResponseToBurstProvider = burstResponseToBurstProvider;
  }

  /**
   * Every call returns a new mapper.
   */
  @Override
  public TopStoryResponseToPlaylist get() {
    return newInstance(burstResponseToBurstProvider.get());
  }

  public static TopStoryResponseToPlaylist_Factory create(Provider<BurstResponseToBurst> burstResponseToBurstProvider) {
    return new TopStoryResponseToPlaylist_Factory(burstResponseToBurstProvider);
  }

  public static TopStoryResponseToPlaylist newInstance(BurstResponseToBurst burstResponseToBurst) {
    return new TopStoryResponseToPlaylist(burstResponseToBurst);
  }
}
