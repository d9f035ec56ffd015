/*
 * Supplies the app event bus binding: get and the static method both call AppModule's provider and
 * throw if it returns null. Having no inputs, the factory is shared through InstanceHolder. Each
 * get makes a new bus, so sharing one is up to the caller's caching.
 */
package sdk.core.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sdk.core.common.util.EventBus;
import sdk.core.domain.model.AppEvent;

@DaggerGenerated
public final class AppModule_ProvideAppEventBusFactory implements Factory<EventBus<AppEvent>> {
  @Override
  public EventBus<AppEvent> get() {
    return provideAppEventBus();
  }

  public static AppModule_ProvideAppEventBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventBus<AppEvent> provideAppEventBus() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppEventBus());
  }

  public static final class InstanceHolder {
    public static final AppModule_ProvideAppEventBusFactory INSTANCE = new AppModule_ProvideAppEventBusFactory();

    private InstanceHolder() {}
  }
}
