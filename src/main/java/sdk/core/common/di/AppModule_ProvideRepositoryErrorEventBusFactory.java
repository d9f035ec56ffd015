/*
 * Supplies the repository-error event bus with no inputs, so one factory in InstanceHolder serves
 * all callers. Every get returns a fresh bus, and reporters and listeners share one only if the
 * caller caches it.
 */
package sdk.core.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sdk.core.common.util.EventBus;
import sdk.core.domain.model.RepositoryError;

@DaggerGenerated
public final class AppModule_ProvideRepositoryErrorEventBusFactory implements Factory<EventBus<RepositoryError>> {
  @Override
  public EventBus<RepositoryError> get() {
    return provideRepositoryErrorEventBus();
  }

  public static AppModule_ProvideRepositoryErrorEventBusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventBus<RepositoryError> provideRepositoryErrorEventBus() {
    // checkNotNullFromProvides throws if AppModule's provider ever returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRepositoryErrorEventBus());
  }

  public static final class InstanceHolder {
    public static final AppModule_ProvideRepositoryErrorEventBusFactory INSTANCE = new AppModule_ProvideRepositoryErrorEventBusFactory();

    private InstanceHolder() {}
  }
}
