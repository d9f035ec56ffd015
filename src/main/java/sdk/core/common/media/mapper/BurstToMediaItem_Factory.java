/*
 * Dagger factory for BurstToMediaItem: each get() asks its provider for a ResourceProvider and
 * builds a new mapper, so nothing is cached here, while create wraps a provider in a factory and
 * newInstance builds the mapper straight from a value.
 */
package sdk.core.common.media.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.common.util.ResourceProvider;

@DaggerGenerated
public final class BurstToMediaItem_Factory implements Factory<BurstToMediaItem> {
  private final Provider<ResourceProvider> resourceProvider;

  public BurstToMediaItem_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public BurstToMediaItem get() {
    return newInstance(resourceProvider.get());
  }

  public static BurstToMediaItem_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new BurstToMediaItem_Factory(resourceProvider);
  }

  public static BurstToMediaItem newInstance(ResourceProvider resourceProvider) {
    return new BurstToMediaItem(resourceProvider);
  }
}
