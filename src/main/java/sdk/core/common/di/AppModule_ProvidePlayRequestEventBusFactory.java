/*
 * Supplies the play-request event bus: get and the static method call AppModule's provider and
 * reject null. Each get makes a new bus, so one shared bus depends on the caller keeping the
 * first.
 */
package sdk.core.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sdk.core.common.util.EventBus;
import sdk.core.domain.model.PlayRequestEvent;

@DaggerGenerated
public final class AppModule_ProvidePlayRequestEventBusFactory implements Factory<EventBus<PlayRequestEvent>> {
  @Override
  public EventBus<PlayRequestEvent> get() {
    return providePlayRequestEventBus();
  }

  public static AppModule_ProvidePlayRequestEventBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventBus<PlayRequestEvent> providePlayRequestEventBus() {
    // The static form lets callers build the bus without a factory object.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlayRequestEventBus());
  }

  public static final class InstanceHolder {
    public static final AppModule_ProvidePlayRequestEventBusFactory INSTANCE = new AppModule_ProvidePlayRequestEventBusFactory();

    private InstanceHolder() {}
  }
}
