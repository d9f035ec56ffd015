package com.norvinia.norvinia_player.di.modules

import com.norvinia.norvinia_player.di.ApiNonFatalExceptionLogger
import dagger.Binds
import dagger.Module
import dagger.Provides
import sdk.core.domain.contract.AppLogger
import sdk.core.domain.contract.BuildType
import sdk.core.domain.contract.Logger
import sdk.core.domain.contract.NonFatalExceptionLogger
import sdk.core.domain.model.BuildVariant
import sdk.core.app.player.firebase.FirebaseLogger
import sdk.core.app.player.firebase.FirebaseLoggerImpl
import sdk.core.app.player.logging.MessageLogger
import sdk.core.app.player.logging.NoOpLogger
import sdk.core.app.player.events.SdkEventLogger

/**
 * The Providers object is included because an abstract Binds module cannot hold Provides methods
 * with bodies.
 */
@Module(
        includes = [
            LoggerModule.Providers::class
        ]
)
internal abstract class LoggerModule {

    @Binds
    abstract fun bindEventLogger(sdkEventLogger: SdkEventLogger): AppLogger

    @Binds
    abstract fun bindFirebaseLogger(firebaseLogger: FirebaseLoggerImpl): FirebaseLogger

    /**
     * Non-fatal exceptions are posted to the API rather than to the Firebase logger bound above.
     */
    @Binds
    abstract fun bindNonFatalExceptionLogger(firebaseLogger: ApiNonFatalExceptionLogger): NonFatalExceptionLogger

    @Module
    internal object Providers {

        /**
         * Release builds get the no-op logger so no messages are written; every other variant logs
         * messages.
         */
        @Provides
        fun provideLogger(
                messageLogger: MessageLogger,
                noOpLogger: NoOpLogger,
                buildTypeProvider: BuildType
        ): Logger =
                if (buildTypeProvider.provide() == BuildVariant.Release) {
                    noOpLogger
                } else {
                    messageLogger
                }

    }

}
