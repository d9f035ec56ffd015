/*
 * Dagger factory for ToggleKeyword. It keeps providers for the dispatchers and for the add and
 * delete keyword use cases, and every get asks each provider once and builds a new ToggleKeyword
 * through newInstance.
 */
package sdk.core.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import sdk.core.domain.model.AppDispatchers;

@DaggerGenerated
public final class ToggleKeyword_Factory implements Factory<ToggleKeyword> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  /**
   * Yields the use case run for an unselected keyword.
   */
  private final Provider<AddKeyword> addKeywordProvider;

  /**
   * Yields the use case run for a selected keyword.
   */
  private final Provider<DeleteKeyword> deleteKeywordProvider;

  public ToggleKeyword_Factory(Provider<AppDispatchers> appDispatchersProvider,
      Provider<AddKeyword> addKeywordProvider,
      Provider<DeleteKeyword> deleteKeywordProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.addKeywordProvider = addKeywordProvider;
    this.deleteKeywordProvider = deleteKeywordProvider;
  }

  @Override
  public ToggleKeyword get() {
    // Arguments follow ToggleKeyword's constructor order: dispatchers, then add, then delete.
    return newInstance(appDispatchersProvider.get(), addKeywordProvider.get(), deleteKeywordProvider.get());
  }

  public static ToggleKeyword_Factory create(Provider<AppDispatchers> appDispatchersProvider,
      Provider<AddKeyword> addKeywordProvider,
      Provider<DeleteKeyword> deleteKeywordProvider) {
    return new ToggleKeyword_Factory(appDispatchersProvider, addKeywordProvider, deleteKeywordProvider);
  }

  public static ToggleKeyword newInstance(AppDispatchers appDispatchers, AddKeyword addKeyword, DeleteKeyword deleteKeyword) {
    return new ToggleKeyword(appDispatchers, addKeyword, deleteKeyword);
  }
}
