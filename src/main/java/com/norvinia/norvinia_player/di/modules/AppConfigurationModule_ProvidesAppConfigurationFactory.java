/*
 * Builds AppConfiguration for injection from an Android Context and an AppBuildConfig. get fetches
 * both from the providers passed to the constructor or create, then hands them to the
 * AppConfigurationModule singleton. Nothing is cached, so each get repeats the module call unless
 * the graph scopes this factory.
 */
package com.norvinia.norvinia_player.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sdk.core.domain.model.AppBuildConfig;
import sdk.core.domain.model.AppConfiguration;

public final class AppConfigurationModule_ProvidesAppConfigurationFactory implements Factory<AppConfiguration> {
  private final Provider<Context> contextProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  public AppConfigurationModule_ProvidesAppConfigurationFactory(Provider<Context> contextProvider,
      Provider<AppBuildConfig> appBuildConfigProvider) {
    this.contextProvider = contextProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
  }

  @Override
  public AppConfiguration get() {
    return providesAppConfiguration(contextProvider.get(), appBuildConfigProvider.get());
  }

  public static AppConfigurationModule_ProvidesAppConfigurationFactory create(
      Provider<Context> contextProvider, Provider<AppBuildConfig> appBuildConfigProvider) {
    return new AppConfigurationModule_ProvidesAppConfigurationFactory(contextProvider, appBuildConfigProvider);
  }

  public static AppConfiguration providesAppConfiguration(Context context,
      AppBuildConfig appBuildConfig) {
    // A null return from the module method is turned into an immediate exception here, so it never
    // reaches the code that uses AppConfiguration.
    return Preconditions.checkNotNullFromProvides(AppConfigurationModule.INSTANCE.providesAppConfiguration(context, appBuildConfig));
  }
}
