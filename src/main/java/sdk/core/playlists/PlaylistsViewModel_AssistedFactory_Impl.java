/*
 * Adapts PlaylistsViewModel_Factory to the PlaylistsViewModel.AssistedFactory interface, so a
 * caller passes only the SavedStateHandle and the delegate's providers supply every other
 * dependency. The static create wraps one adapter in a Provider that always returns that same
 * instance.
 */
package sdk.core.playlists;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class PlaylistsViewModel_AssistedFactory_Impl implements PlaylistsViewModel.AssistedFactory {
  private final PlaylistsViewModel_Factory delegateFactory;

  public PlaylistsViewModel_AssistedFactory_Impl(PlaylistsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlaylistsViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<PlaylistsViewModel.AssistedFactory> create(PlaylistsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PlaylistsViewModel_AssistedFactory_Impl(delegateFactory));
  }
}
