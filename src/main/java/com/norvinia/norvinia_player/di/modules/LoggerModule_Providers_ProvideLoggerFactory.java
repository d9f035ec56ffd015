/*
 * Supplies the graph's Logger: get resolves a MessageLogger, a NoOpLogger and a BuildType, then
 * asks the LoggerModule.Providers singleton to produce the Logger from them. Both logger
 * candidates are obtained on every call, before the module decides what to return.
 */
package com.norvinia.norvinia_player.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import core.shared.domain.logging.BuildType;
import core.shared.domain.logging.Logger;
import core.shared.app.ui.logging.MessageLogger;
import core.shared.app.ui.logging.NoOpLogger;

public final class LoggerModule_Providers_ProvideLoggerFactory implements Factory<Logger> {
  private final Provider<MessageLogger> messageLoggerProvider;

  private final Provider<NoOpLogger> noOpLoggerProvider;

  private final Provider<BuildType> buildTypeProvider;

  public LoggerModule_Providers_ProvideLoggerFactory(Provider<MessageLogger> messageLoggerProvider,
      Provider<NoOpLogger> noOpLoggerProvider, Provider<BuildType> buildTypeProvider) {
    this.messageLoggerProvider = messageLoggerProvider;
    this.noOpLoggerProvider = noOpLoggerProvider;
    this.buildTypeProvider = buildTypeProvider;
  }

  @Override
  public Logger get() {
    // The dependencies are resolved in argument order, message logger first, then no-op logger,
    // then build type, which also sets the order in which any of them are first constructed.
    return provideLogger(messageLoggerProvider.get(), noOpLoggerProvider.get(), buildTypeProvider.get());
  }

  public static LoggerModule_Providers_ProvideLoggerFactory create(
      Provider<MessageLogger> messageLoggerProvider, Provider<NoOpLogger> noOpLoggerProvider,
      Provider<BuildType> buildTypeProvider) {
    return new LoggerModule_Providers_ProvideLoggerFactory(messageLoggerProvider, noOpLoggerProvider, buildTypeProvider);
  }

  public static Logger provideLogger(MessageLogger messageLogger, NoOpLogger noOpLogger,
      BuildType buildType) {
    // A null from the module aborts with an exception here, so Logger consumers never see null.
    return Preconditions.checkNotNullFromProvides(LoggerModule.Providers.INSTANCE.provideLogger(messageLogger, noOpLogger, buildType));
  }
}
