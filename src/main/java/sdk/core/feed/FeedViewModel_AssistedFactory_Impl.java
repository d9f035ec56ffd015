/*
 * Implements FeedViewModel.AssistedFactory by passing the SavedStateHandle given to create on to
 * FeedViewModel_Factory.get, which supplies the other dependencies. The static create wraps one
 * instance in a Provider that always returns it.
 */
package sdk.core.feed;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class FeedViewModel_AssistedFactory_Impl implements FeedViewModel.AssistedFactory {
  private final FeedViewModel_Factory delegateFactory;

  public FeedViewModel_AssistedFactory_Impl(FeedViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FeedViewModel create(SavedStateHandle savedStateHandle) {
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<FeedViewModel.AssistedFactory> create(FeedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FeedViewModel_AssistedFactory_Impl(delegateFactory));
  }
}
