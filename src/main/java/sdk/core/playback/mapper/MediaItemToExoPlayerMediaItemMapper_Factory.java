/*
 * Builds MediaItemToExoPlayerMediaItemMapper for the dependency graph. get() asks the provider for
 * a MediaItemToMediaMetadataCompat on each call and passes it to newInstance, which is a plain
 * constructor call. create() only captures the provider, so construction waits until get().
 */
package sdk.core.playback.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MediaItemToExoPlayerMediaItemMapper_Factory implements Factory<MediaItemToExoPlayerMediaItemMapper> {
  private final Provider<MediaItemToMediaMetadataCompat> mediaItemToMediaMetadataCompatProvider;

  public MediaItemToExoPlayerMediaItemMapper_Factory(Provider<MediaItemToMediaMetadataCompat> mediaItemToMediaMetadataCompatProvider) {
    this.mediaItemToMediaMetadataCompatProvider = mediaItemToMediaMetadataCompatProvider;
  }

  @Override
  public MediaItemToExoPlayerMediaItemMapper get() {
    // Every call builds a new mapper; whether the metadata mapper is shared depends on what the
    // provider returns.
    return newInstance(mediaItemToMediaMetadataCompatProvider.get());
  }

  public static MediaItemToExoPlayerMediaItemMapper_Factory create(Provider<MediaItemToMediaMetadataCompat> mediaItemToMediaMetadataCompatProvider) {
    return new MediaItemToExoPlayerMediaItemMapper_Factory(mediaItemToMediaMetadataCompatProvider);
  }

  public static MediaItemToExoPlayerMediaItemMapper newInstance(MediaItemToMediaMetadataCompat mediaItemToMediaMetadataCompat) {
    return new MediaItemToExoPlayerMediaItemMapper(mediaItemToMediaMetadataCompat);
  }
}
