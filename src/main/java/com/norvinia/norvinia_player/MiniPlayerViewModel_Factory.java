/*
 * Creates MiniPlayerViewModel instances from a provider of AppDispatchers. get takes the
 * dispatchers from the provider stored in the constructor; create builds the factory, and
 * newInstance builds a view model straight from a dispatchers value.
 */
package com.norvinia.norvinia_player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;

@DaggerGenerated
public final class MiniPlayerViewModel_Factory implements Factory<MiniPlayerViewModel> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  public MiniPlayerViewModel_Factory(Provider<AppDispatchers> appDispatchersProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public MiniPlayerViewModel get() {
    // Each call asks the provider again and builds a new view model, so no instance is shared
    // between calls.
    return newInstance(appDispatchersProvider.get());
  }

  public static MiniPlayerViewModel_Factory create(Provider<AppDispatchers> appDispatchersProvider) {
    return new MiniPlayerViewModel_Factory(appDispatchersProvider);
  }

  public static MiniPlayerViewModel newInstance(AppDispatchers appDispatchers) {
    return new MiniPlayerViewModel(appDispatchers);
  }
}
