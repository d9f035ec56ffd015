/*
 * Dagger's factory for InjectingSavedStateViewModelFactory. get asks both map providers on every
 * call and wraps their maps in a new instance, so the maps are read when an instance is built, not
 * when this factory is made. newInstance builds one from maps already in hand.
 */
package sdk.core.common.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
public final class InjectingSavedStateViewModelFactory_Factory implements Factory<InjectingSavedStateViewModelFactory> {
  /**
   * Holds the assisted factories by class; the second provider carries the plain view-model
   * providers, and get passes them to the constructor in that order.
   */
  private final Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> mapProvider;

  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> map2Provider;

  public InjectingSavedStateViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> mapProvider,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> map2Provider) {
    this.mapProvider = mapProvider;
    this.map2Provider = map2Provider;
  }

  @Override
  public InjectingSavedStateViewModelFactory get() {
    return newInstance(mapProvider.get(), map2Provider.get());
  }

  public static InjectingSavedStateViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>>> mapProvider,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> map2Provider) {
    return new InjectingSavedStateViewModelFactory_Factory(mapProvider, map2Provider);
  }

  public static InjectingSavedStateViewModelFactory newInstance(Map<Class<? extends ViewModel>, AssistedSavedStateViewModelFactory<? extends ViewModel>> map, Map<Class<? extends ViewModel>, Provider<ViewModel>> map2) {
    return new InjectingSavedStateViewModelFactory(map, map2);
  }
}
