/*
 * Builds ShareTextsToShareMenuItem for dependency injection from a Provider of ResourceProvider,
 * which is resolved only when get() runs.
 */
package sdk.core.player.share.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.common.util.ResourceProvider;

@DaggerGenerated
public final class ShareTextsToShareMenuItem_Factory implements Factory<ShareTextsToShareMenuItem> {
  private final Provider<ResourceProvider> resourceProvider;

  public ShareTextsToShareMenuItem_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ShareTextsToShareMenuItem get() {
    // Builds a new mapper on every call. newInstance makes the same constructor call for a caller
    // that already holds the ResourceProvider.
    return newInstance(resourceProvider.get());
  }

  /**
   * Wraps the provider without calling it.
   */
  public static ShareTextsToShareMenuItem_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new ShareTextsToShareMenuItem_Factory(resourceProvider);
  }

  public static ShareTextsToShareMenuItem newInstance(ResourceProvider resourceProvider) {
    return new ShareTextsToShareMenuItem(resourceProvider);
  }
}
