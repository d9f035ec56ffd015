/*
 * Provides the OkHttp interceptor list for injection, built by the module from the BuildType that
 * get resolves on every call.
 */
package com.norvinia.norvinia_player.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;

import sdk.core.domain.contract.BuildType;

public final class InterceptorsModule_ProvideInterceptorsFactory implements Factory<List<Interceptor>> {
  private final Provider<BuildType> buildTypeProvider;

  public InterceptorsModule_ProvideInterceptorsFactory(Provider<BuildType> buildTypeProvider) {
    this.buildTypeProvider = buildTypeProvider;
  }

  @Override
  public List<Interceptor> get() {
    return provideInterceptors(buildTypeProvider.get());
  }

  public static InterceptorsModule_ProvideInterceptorsFactory create(
      Provider<BuildType> buildTypeProvider) {
    return new InterceptorsModule_ProvideInterceptorsFactory(buildTypeProvider);
  }

  /**
   * The list comes from InterceptorsModule's provideInterceptors, with the build type as its only
   * input. checkNotNullFromProvides rejects a null list, so consumers always receive a List
   * object.
   */
  public static List<Interceptor> provideInterceptors(BuildType buildType) {
    return Preconditions.checkNotNullFromProvides(InterceptorsModule.INSTANCE.provideInterceptors(buildType));
  }
}
