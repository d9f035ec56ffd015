/*
 * Exposes AppBuildConfig to injection by delegating to the AppConfigurationModule singleton. Each
 * get call invokes the module method again, and checkNotNullFromProvides turns a null result into
 * an immediate failure instead of passing it into the graph.
 */
package com.norvinia.norvinia_player.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sdk.core.domain.model.AppBuildConfig;

public final class AppConfigurationModule_ProvideAppBuildConfigFactory implements Factory<AppBuildConfig> {
  @Override
  public AppBuildConfig get() {
    return provideAppBuildConfig();
  }

  public static AppConfigurationModule_ProvideAppBuildConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppBuildConfig provideAppBuildConfig() {
    return Preconditions.checkNotNullFromProvides(AppConfigurationModule.INSTANCE.provideAppBuildConfig());
  }

  /**
   * Holds the single factory instance; the factory has no state, so one shared copy serves every
   * create call.
   */
  public static final class InstanceHolder {
    private static final AppConfigurationModule_ProvideAppBuildConfigFactory INSTANCE = new AppConfigurationModule_ProvideAppBuildConfigFactory();

    private InstanceHolder() {}
  }
}
