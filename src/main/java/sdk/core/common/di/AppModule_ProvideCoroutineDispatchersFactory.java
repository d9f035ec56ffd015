/*
 * Supplies AppDispatchers with no inputs, so every caller shares the one stateless instance in
 * InstanceHolder. Each get builds a new dispatcher set, and a null from AppModule's provider
 * throws.
 */
package sdk.core.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sdk.core.domain.model.AppDispatchers;

@DaggerGenerated
public final class AppModule_ProvideCoroutineDispatchersFactory implements Factory<AppDispatchers> {
  @Override
  public AppDispatchers get() {
    return provideCoroutineDispatchers();
  }

  public static AppModule_ProvideCoroutineDispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppDispatchers provideCoroutineDispatchers() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoroutineDispatchers());
  }

  /**
   * The nested holder creates the instance on create's first call, and JVM class initialisation
   * makes that thread-safe.
   */
  public static final class InstanceHolder {
    public static final AppModule_ProvideCoroutineDispatchersFactory INSTANCE = new AppModule_ProvideCoroutineDispatchersFactory();

    private InstanceHolder() {}
  }
}
