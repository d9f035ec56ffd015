/*
 * Dagger factory for AppSessionId: each get draws a new id through a fresh instance, so having one
 * id per run rests on the component's singleton scope.
 */
package sdk.core.domain.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AppSessionId_Factory implements Factory<AppSessionId> {
  private final Provider<IdGenerator> idGeneratorProvider;

  public AppSessionId_Factory(Provider<IdGenerator> idGeneratorProvider) {
    this.idGeneratorProvider = idGeneratorProvider;
  }

  @Override
  public AppSessionId get() {
    // IdGenerator is resolved on each call, feeding the constructor, which calls next once.
    return newInstance(idGeneratorProvider.get());
  }

  public static AppSessionId_Factory create(Provider<IdGenerator> idGeneratorProvider) {
    return new AppSessionId_Factory(idGeneratorProvider);
  }

  public static AppSessionId newInstance(IdGenerator idGenerator) {
    return new AppSessionId(idGenerator);
  }
}
